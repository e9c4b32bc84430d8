/*
 * Checks the app's Net configuration end to end against TestServer: an expired token is refreshed
 * and the request replayed, JSON bodies are AES-encrypted on the wire, and server error codes
 * surface as ConvertException. The guest() helper logs in by device id and only returns the user.
 * A test that needs the token on later requests stores the user itself through StoreManger.
 */
package com.elsanex.yunshu

import com.elsanex.yunshu.ext.jsonToString
import com.elsanex.yunshu.model.UserInfo
import com.elsanex.yunshu.support.AppTest
import com.elsanex.yunshu.support.TestServer
import com.elsanex.yunshu.utils.AESUtils
import com.elsanex.yunshu.utils.AndroidIdUtils
import com.elsanex.yunshu.utils.StoreManger
import com.drake.net.Get
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.exception.ConvertException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkTest : AppTest() {

    private fun guest(device: String = AndroidIdUtils.getAndroidId(App.app)): UserInfo = runBlocking {
        Post<UserInfo>("/auth/loginWithDeviceId") { json("deviceId" to device, "model" to "test") }.await()
    }

    @Test
    fun aRequestRefusedForAnExpiredTokenIsReplayedWithANewToken() {
        val user = guest()
        StoreManger.saveUser(user.jsonToString())
        // Once the server rejects the stored token, the Get below can succeed only if the app
        // fetches a new token and sends the request again.
        TestServer.expireToken(user.token)

        val info = runBlocking { Get<UserInfo>("/app/ruser/info").await() }

        assertEquals(user.ruser!!.ruserId, info.ruser!!.ruserId)
        // The refreshed token must also be written back to storage, not only used for the retry.
        assertNotEquals(user.token, StoreManger.getUser().token)
        assertTrue(StoreManger.getUser().token.isNotEmpty())
    }

    @Test
    fun jsonBodiesCrossTheWireEncryptedAndArriveDecrypted() {
        val wire = ArrayList<String>()
        // A network interceptor sees the bytes exactly as they go out and come back. The request
        // body is copied into a Buffer, and the response is peeked so that its body still reaches
        // the converter.
        val spy = Interceptor { chain ->
            chain.request().body?.let { body -> wire += Buffer().also { body.writeTo(it) }.readUtf8() }
            chain.proceed(chain.request()).also { wire += it.peekBody(Long.MAX_VALUE).string() }
        }
        // The spy is added to the global client, so every request after this point in the test
        // passes through it.
        NetConfig.okHttpClient = NetConfig.okHttpClient.newBuilder().addNetworkInterceptor(spy).build()

        val user = guest("device-wire")

        assertTrue(user.token.isNotEmpty())
        // Destructuring needs at least two captured bodies: the encrypted request first, then the
        // encrypted response.
        val (sent, received) = wire
        assertTrue(sent, AESUtils.decrypt(sent).contains("\"deviceId\":\"device-wire\""))
        assertTrue(received, AESUtils.decrypt(received).contains(user.token))
        // Neither the device id nor the token may appear in the raw wire text.
        assertTrue(!sent.contains("device-wire") && !received.contains(user.token))
    }

    @Test(expected = ConvertException::class)
    fun anErrorCodeFailsTheRequest() {
        // An empty stored user leaves no token. The server answers with an error code, and the
        // converter turns that into the expected exception.
        StoreManger.saveUser("")
        runBlocking { Get<UserInfo>("/app/ruser/info").await() }
    }
}
