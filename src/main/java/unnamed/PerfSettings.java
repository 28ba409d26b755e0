/*
 * Immutable bundle of thirty playback, cache, seek and recording settings. Instances come from the
 * full constructor, from the masked constructor that fills most fields with fixed defaults, or
 * from copyWithDefaults, which mixes an existing instance with new arguments field by field. Both
 * mask-based paths use the same bit per field, from 1 for decoder up to 0x20000000 for
 * autoOptimize, in declaration order. equals, hashCode and toString cover all thirty fields. toKey
 * and serialize cover only eight of them.
 */
package unnamed;

public final class PerfSettings {
   /**
    * Every field is final, so changing one setting means building a new instance, for example
    * through copyWithDefaults with only that field's bit cleared.
    */
   public final String decoder;
   public final String buffer;
   public final boolean preloadNext;
   public final boolean tunneling;
   public final String frameRateMatch;
   public final boolean passthrough;
   public final boolean animations;
   public final boolean stats;
   public final String engine;
   public final boolean engineFallback;
   public final String upscale;
   public final int epgKeepDays;
   public final int timeshiftMin;
   public final int imageCacheMb;
   public final String device;
   public final String imageSize;
   public final boolean hideEffects;
   public final String animLevel;
   public final boolean transitions;
   public final boolean perfMode;
   public final int cacheMaxAgeDays;
   public final int seekBackSec;
   public final int seekFwdSec;
   public final int seekLongSec;
   public final int catchupOffsetMin;
   public final int recPreMin;
   public final int recPostMin;
   public final String recLocation;
   public final String preloadDir;
   public final boolean autoOptimize;

   /**
    * Stores each argument exactly as given, with no checks. The other two creation paths pass
    * their thirty values in this parameter order, so the order must stay in step with them.
    */
   public PerfSettings(String decoder, String buffer, boolean preloadNext, boolean tunneling, String frameRateMatch, boolean passthrough, boolean animations, boolean stats, String engine, boolean engineFallback, String upscale, int epgKeepDays, int timeshiftMin, int imageCacheMb, String device, String imageSize, boolean hideEffects, String animLevel, boolean transitions, boolean perfMode, int cacheMaxAgeDays, int seekBackSec, int seekFwdSec, int seekLongSec, int catchupOffsetMin, int recPreMin, int recPostMin, String recLocation, String preloadDir, boolean autoOptimize) {
      this.decoder = decoder;
      this.buffer = buffer;
      this.preloadNext = preloadNext;
      this.tunneling = tunneling;
      this.frameRateMatch = frameRateMatch;
      this.passthrough = passthrough;
      this.animations = animations;
      this.stats = stats;
      this.engine = engine;
      this.engineFallback = engineFallback;
      this.upscale = upscale;
      this.epgKeepDays = epgKeepDays;
      this.timeshiftMin = timeshiftMin;
      this.imageCacheMb = imageCacheMb;
      this.device = device;
      this.imageSize = imageSize;
      this.hideEffects = hideEffects;
      this.animLevel = animLevel;
      this.transitions = transitions;
      this.perfMode = perfMode;
      this.cacheMaxAgeDays = cacheMaxAgeDays;
      this.seekBackSec = seekBackSec;
      this.seekFwdSec = seekFwdSec;
      this.seekLongSec = seekLongSec;
      this.catchupOffsetMin = catchupOffsetMin;
      this.recPreMin = recPreMin;
      this.recPostMin = recPostMin;
      this.recLocation = recLocation;
      this.preloadDir = preloadDir;
      this.autoOptimize = autoOptimize;
   }

   // remaining fields get fixed defaults; a set bit in mask picks the default over the argument
   public PerfSettings(String buffer, boolean tunneling, boolean animations, String upscale, int epgKeepDays, int timeshiftMin, int imageCacheMb, String device, int mask) {
      // The nine arguments cover only some fields. Every other field is fixed: decoder "auto",
      // preloadNext true, passthrough true, stats false, engine "exo", engineFallback true, seek
      // steps 10/30/300, recPreMin 1, recPostMin 2, recLocation "intern", autoOptimize true, and
      // so on. frameRateMatch has no argument: bit 0x10 yields "nahtlos" and a clear bit yields
      // "immer". Example: mask 0x1002 sets buffer to "auto" and timeshiftMin to 30, while
      // tunneling, animations, upscale and the rest come from the arguments.
      this("auto", (mask & 2) != 0 ? "auto" : buffer, true, (mask & 8) != 0 ? false : tunneling,
            (mask & 0x10) != 0 ? "nahtlos" : "immer", true, (mask & 0x40) != 0 ? true : animations, false, "exo", true,
            (mask & 0x400) != 0 ? "aus" : upscale, (mask & 0x800) != 0 ? 2 : epgKeepDays, (mask & 0x1000) != 0 ? 30 : timeshiftMin,
            (mask & 0x2000) != 0 ? 350 : imageCacheMb, (mask & 0x4000) != 0 ? "auto" : device, "auto", false, "auto", true, false, 30,
            10, 30, 300, 0, 1, 2, "intern", "auto", true);
   }

   /**
    * Bit n of mask guards the n-th field in declaration order, so bits 30 and 31 have no effect.
    * settings is dereferenced only for set bits. With mask 0 the result comes wholly from the
    * arguments and settings is never read. With mask 0x3FFFFFFF the result equals settings in
    * every field.
    */
   public static PerfSettings copyWithDefaults(PerfSettings settings, String decoder, String buffer, boolean preloadNext, boolean tunneling, String frameRateMatch, boolean passthrough, boolean animations, boolean stats, String engine, boolean engineFallback, String upscale, int epgKeepDays, int timeshiftMin, int imageCacheMb, String device, String imageSize, boolean hideEffects, String animLevel, boolean transitions, boolean perfMode, int cacheMaxAgeDays, int seekBackSec, int seekFwdSec, int seekLongSec, int catchupOffsetMin, int recPreMin, int recPostMin, String recLocation, String preloadDir, boolean autoOptimize, int mask) {
      // a set bit in mask keeps the value from settings
      decoder = (mask & 1) != 0 ? settings.decoder : decoder;
      // Example: mask 0x801 keeps settings.decoder and settings.epgKeepDays, and every other
      // field, this one included, takes the passed argument.
      buffer = (mask & 2) != 0 ? settings.buffer : buffer;
      preloadNext = (mask & 4) != 0 ? settings.preloadNext : preloadNext;
      tunneling = (mask & 8) != 0 ? settings.tunneling : tunneling;
      frameRateMatch = (mask & 0x10) != 0 ? settings.frameRateMatch : frameRateMatch;
      passthrough = (mask & 0x20) != 0 ? settings.passthrough : passthrough;
      animations = (mask & 0x40) != 0 ? settings.animations : animations;
      stats = (mask & 0x80) != 0 ? settings.stats : stats;
      engine = (mask & 0x100) != 0 ? settings.engine : engine;
      engineFallback = (mask & 0x200) != 0 ? settings.engineFallback : engineFallback;
      upscale = (mask & 0x400) != 0 ? settings.upscale : upscale;
      epgKeepDays = (mask & 0x800) != 0 ? settings.epgKeepDays : epgKeepDays;
      timeshiftMin = (mask & 0x1000) != 0 ? settings.timeshiftMin : timeshiftMin;
      imageCacheMb = (mask & 0x2000) != 0 ? settings.imageCacheMb : imageCacheMb;
      device = (mask & 0x4000) != 0 ? settings.device : device;
      imageSize = (mask & 0x8000) != 0 ? settings.imageSize : imageSize;
      hideEffects = (mask & 0x10000) != 0 ? settings.hideEffects : hideEffects;
      animLevel = (mask & 0x20000) != 0 ? settings.animLevel : animLevel;
      transitions = (mask & 0x40000) != 0 ? settings.transitions : transitions;
      perfMode = (mask & 0x80000) != 0 ? settings.perfMode : perfMode;
      cacheMaxAgeDays = (mask & 0x100000) != 0 ? settings.cacheMaxAgeDays : cacheMaxAgeDays;
      seekBackSec = (mask & 0x200000) != 0 ? settings.seekBackSec : seekBackSec;
      seekFwdSec = (mask & 0x400000) != 0 ? settings.seekFwdSec : seekFwdSec;
      seekLongSec = (mask & 0x800000) != 0 ? settings.seekLongSec : seekLongSec;
      catchupOffsetMin = (mask & 0x1000000) != 0 ? settings.catchupOffsetMin : catchupOffsetMin;
      recPreMin = (mask & 0x2000000) != 0 ? settings.recPreMin : recPreMin;
      recPostMin = (mask & 0x4000000) != 0 ? settings.recPostMin : recPostMin;
      recLocation = (mask & 0x8000000) != 0 ? settings.recLocation : recLocation;
      preloadDir = (mask & 0x10000000) != 0 ? settings.preloadDir : preloadDir;
      autoOptimize = (mask & 0x20000000) != 0 ? settings.autoOptimize : autoOptimize;
      return new PerfSettings(decoder, buffer, preloadNext, tunneling, frameRateMatch, passthrough, animations, stats, engine, engineFallback, upscale, epgKeepDays, timeshiftMin, imageCacheMb, device, imageSize, hideEffects, animLevel, transitions, perfMode, cacheMaxAgeDays, seekBackSec, seekFwdSec, seekLongSec, catchupOffsetMin, recPreMin, recPostMin, recLocation, preloadDir, autoOptimize);
   }

   /**
    * Joins decoder, buffer, tunneling, passthrough, preloadNext, frameRateMatch, timeshiftMin and
    * preloadDir with "|", in that order. Two instances that differ only in other fields, such as
    * animations or the seek steps, produce the same key. Code comparing keys must not rely on
    * those other fields.
    */
   public final String toKey() {
      return CollectionUtils.joinToString(java.util.Arrays.asList(this.decoder, this.buffer, this.tunneling, this.passthrough, this.preloadNext, this.frameRateMatch, this.timeshiftMin, this.preloadDir), "|", null, null, null, 62);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof PerfSettings)) {
         return false;
      } else {
         PerfSettings other = (PerfSettings)o;
         if (!Equality.areEqual(this.decoder, other.decoder)) {
            return false;
         } else if (!Equality.areEqual(this.buffer, other.buffer)) {
            return false;
         } else if (this.preloadNext != other.preloadNext) {
            return false;
         } else if (this.tunneling != other.tunneling) {
            return false;
         } else if (!Equality.areEqual(this.frameRateMatch, other.frameRateMatch)) {
            return false;
         } else if (this.passthrough != other.passthrough) {
            return false;
         } else if (this.animations != other.animations) {
            return false;
         } else if (this.stats != other.stats) {
            return false;
         } else if (!Equality.areEqual(this.engine, other.engine)) {
            return false;
         } else if (this.engineFallback != other.engineFallback) {
            return false;
         } else if (!Equality.areEqual(this.upscale, other.upscale)) {
            return false;
         } else if (this.epgKeepDays != other.epgKeepDays) {
            return false;
         } else if (this.timeshiftMin != other.timeshiftMin) {
            return false;
         } else if (this.imageCacheMb != other.imageCacheMb) {
            return false;
         } else if (!Equality.areEqual(this.device, other.device)) {
            return false;
         } else if (!Equality.areEqual(this.imageSize, other.imageSize)) {
            return false;
         } else if (this.hideEffects != other.hideEffects) {
            return false;
         } else if (!Equality.areEqual(this.animLevel, other.animLevel)) {
            return false;
         } else if (this.transitions != other.transitions) {
            return false;
         } else if (this.perfMode != other.perfMode) {
            return false;
         } else if (this.cacheMaxAgeDays != other.cacheMaxAgeDays) {
            return false;
         } else if (this.seekBackSec != other.seekBackSec) {
            return false;
         } else if (this.seekFwdSec != other.seekFwdSec) {
            return false;
         } else if (this.seekLongSec != other.seekLongSec) {
            return false;
         } else if (this.catchupOffsetMin != other.catchupOffsetMin) {
            return false;
         } else if (this.recPreMin != other.recPreMin) {
            return false;
         } else if (this.recPostMin != other.recPostMin) {
            return false;
         } else if (!Equality.areEqual(this.recLocation, other.recLocation)) {
            return false;
         } else if (!Equality.areEqual(this.preloadDir, other.preloadDir)) {
            return false;
         } else {
            return this.autoOptimize == other.autoOptimize;
         }
      }
   }

   @Override
   public final int hashCode() {
      return HashCodes.combine(HashCodes.combine((((((((((HashCodes.combine((HashCodes.combine(HashCodes.combine((((HashCodes.combine((HashCodes.combine((((HashCodes.combine(((HashCodes.combine(decoder.hashCode() * 31, 31, buffer)
            + (preloadNext ? 1231 : 1237)) * 31 + (tunneling ? 1231 : 1237)) * 31, 31, frameRateMatch) + (passthrough ? 1231 : 1237)) * 31
            + (animations ? 1231 : 1237)) * 31 + (stats ? 1231 : 1237)) * 31, 31, engine) + (engineFallback ? 1231 : 1237)) * 31, 31, upscale) + epgKeepDays) * 31
            + timeshiftMin) * 31 + imageCacheMb) * 31, 31, device), 31, imageSize) + (hideEffects ? 1231 : 1237)) * 31, 31, animLevel) + (transitions ? 1231 : 1237)) * 31
            + (perfMode ? 1231 : 1237)) * 31 + cacheMaxAgeDays) * 31 + seekBackSec) * 31 + seekFwdSec) * 31 + seekLongSec) * 31 + catchupOffsetMin) * 31 + recPreMin) * 31 + recPostMin) * 31, 31, recLocation),
            31, preloadDir) + (autoOptimize ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("PerfSettings(decoder=").append(this.decoder).append(", buffer=").append(this.buffer).append(", preloadNext=");
      builder.append(this.preloadNext);
      builder.append(", tunneling=");
      builder.append(this.tunneling);
      builder.append(", frameRateMatch=");
      builder.append(this.frameRateMatch);
      builder.append(", passthrough=");
      builder.append(this.passthrough);
      builder.append(", animations=");
      builder.append(this.animations);
      builder.append(", stats=");
      builder.append(this.stats);
      builder.append(", engine=");
      builder.append(this.engine);
      builder.append(", engineFallback=");
      builder.append(this.engineFallback);
      builder.append(", upscale=");
      builder.append(this.upscale);
      builder.append(", epgKeepDays=");
      builder.append(this.epgKeepDays);
      builder.append(", timeshiftMin=");
      NumberAppender.appendInts(builder, this.timeshiftMin, ", imageCacheMb=", this.imageCacheMb, ", device=");
      builder.append(this.device).append(", imageSize=").append(this.imageSize).append(", hideEffects=");
      builder.append(this.hideEffects);
      builder.append(", animLevel=");
      builder.append(this.animLevel);
      builder.append(", transitions=");
      builder.append(this.transitions);
      builder.append(", perfMode=");
      builder.append(this.perfMode);
      builder.append(", cacheMaxAgeDays=");
      NumberAppender.appendInts(builder, this.cacheMaxAgeDays, ", seekBackSec=", this.seekBackSec, ", seekFwdSec=");
      NumberAppender.appendInts(builder, this.seekFwdSec, ", seekLongSec=", this.seekLongSec, ", catchupOffsetMin=");
      NumberAppender.appendInts(builder, this.catchupOffsetMin, ", recPreMin=", this.recPreMin, ", recPostMin=");
      builder.append(this.recPostMin);
      builder.append(", recLocation=");
      builder.append(this.recLocation);
      builder.append(", preloadDir=");
      builder.append(this.preloadDir);
      builder.append(", autoOptimize=");
      builder.append(this.autoOptimize);
      builder.append(")");
      return builder.toString();
   }

   // settings (MemoryBufferTuner): the key under this name.
   public final String serialize() {
      // Returns the toKey string, so the serialized form carries only those eight fields and none
      // of the other twenty-two.
      return toKey();
   }
}
