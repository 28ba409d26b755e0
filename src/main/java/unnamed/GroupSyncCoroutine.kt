/*
 * Returns each channel of a group to its original group, clears its edit's group fields, then
 * drops the group edit.
 */
package unnamed

import java.security.MessageDigest

internal suspend fun PlayerViewModel.syncGroups(groupId:Long,source:String,gm:LinkedHashMap<String,ChannelEdit>){
 val chs=repository.queryChannelEdits(groupId,source)
 // Schlüssel: die ersten 16 Hex-Zeichen des SHA-1 der Adresse
 for(c in chs){val s=MessageDigest.getInstance("SHA-1").digest(c.url.toByteArray(Charsets.UTF_8)).joinToString(""){"%02x".format(it)}.take(16);val e=gm[s];val gn=e?.origGroup ?: "Ohne Gruppe"
  repository.moveChannel(c.id,gn,null)
  // Without a map entry, a new ChannelEdit(groupId, key) is stored instead.
  val base=e ?: ChannelEdit(groupId,s);userDataDao.update(base.copy(groupName=null,origGroup=null))}
 userDataDao.deleteGroupEdit(groupId,source)
}
