package site.pk187.foxplayer

/** An upload the server refused or broke off; [retryable] says whether trying again can help. */
class UploadException(message: String, val retryable: Boolean) : Exception(message)
