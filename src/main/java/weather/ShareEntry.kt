/*
 * A bulletin entry wrapping one share reference; equality compares that reference.
 */
package weather

data class ShareEntry(val reference: ShareReference2) : BulletinEntry()
