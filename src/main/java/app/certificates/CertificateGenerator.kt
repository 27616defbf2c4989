package app.certificates

import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.KeyPair
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Self-signed X.509 certificate for the Android TV remote client's key pair (SHA256withRSA), written directly in
 * DER so no extra crypto library is needed.
 */
object CertificateGenerator {
    private val SHA256_WITH_RSA = byteArrayOf(
        0x2a, 0x86.toByte(), 0x48, 0x86.toByte(), 0xf7.toByte(), 0x0d, 0x01, 0x01, 0x0b
    )
    private val COMMON_NAME = byteArrayOf(0x55, 0x04, 0x03)
    private const val VALIDITY_MILLIS = 10L * 365 * 24 * 60 * 60 * 1000

    @JvmStatic
    fun generate(keyPair: KeyPair): X509Certificate {
        val name = name("atvremote/" + UUID.randomUUID())
        val algorithm = tlv(0x30, tlv(0x06, SHA256_WITH_RSA) + byteArrayOf(0x05, 0x00))
        val now = System.currentTimeMillis()
        val tbs = tlv(
            0x30,
            tlv(0xa0, tlv(0x02, byteArrayOf(2))) +
                tlv(0x02, BigInteger.valueOf(now).toByteArray()) +
                algorithm +
                name +
                tlv(0x30, time(Date(now - 24L * 60 * 60 * 1000)) + time(Date(now + VALIDITY_MILLIS))) +
                name +
                keyPair.public.encoded
        )
        val signer = Signature.getInstance("SHA256withRSA")
        signer.initSign(keyPair.private)
        signer.update(tbs)
        val signature = byteArrayOf(0) + signer.sign()
        val der = tlv(0x30, tbs + algorithm + tlv(0x03, signature))
        return CertificateFactory.getInstance("X.509").generateCertificate(der.inputStream()) as X509Certificate
    }

    private fun name(commonName: String): ByteArray =
        tlv(0x30, tlv(0x31, tlv(0x30, tlv(0x06, COMMON_NAME) + tlv(0x0c, commonName.toByteArray()))))

    private fun time(date: Date): ByteArray {
        val format = SimpleDateFormat("yyMMddHHmmss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return tlv(0x17, format.format(date).toByteArray())
    }

    private fun tlv(tag: Int, value: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(tag)
        val length = value.size
        when {
            length < 0x80 -> out.write(length)
            length < 0x100 -> {
                out.write(0x81); out.write(length)
            }
            length < 0x10000 -> {
                out.write(0x82); out.write(length shr 8); out.write(length and 0xff)
            }
            else -> {
                out.write(0x83); out.write(length shr 16); out.write((length shr 8) and 0xff); out.write(length and 0xff)
            }
        }
        out.write(value)
        return out.toByteArray()
    }
}
