/*
 * Time mapper whose map returns its input unchanged; the references and wrap period go straight to
 * BaseTimeMapper.
 */
package unnamed;

public final class IdentityTimeMapper extends BaseTimeMapper {
   @Override
   public final long map(long t) {
      return t;
   }

   public IdentityTimeMapper(TimeReference source, TimeReference normalizedTimeSource, int wrapPeriod) {
      super(source, normalizedTimeSource, wrapPeriod);
   }
}
