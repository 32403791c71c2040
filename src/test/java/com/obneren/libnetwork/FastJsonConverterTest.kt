/*
 * Round-trips a Retrofit suspend call through FastJsonConverterFactory against an in-process JDK
 * HttpServer. The server's handler records the raw request body and answers with fixed JSON. The
 * test then checks both the serialized request and the parsed reply.
 */
package com.obneren.libnetwork

import com.obneren.libnetwork.fastjson.FastJsonConverterFactory
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import java.net.InetSocketAddress

class FastJsonConverterTest {

    /**
     * Mutable properties with default values give the converter a no-argument constructor and
     * setters to fill from the reply.
     */
    class Station {
        var name: String? = null
        var bikes: Int = 0
    }

    interface Api {
        @POST("echo")
        suspend fun echo(@Body station: Station): Station
    }

    @Test
    fun writesRequestAndReadsResponse() {
        var received = ""
        // Port 0 lets the system pick a free port, which is read back through server.address.port
        // for the base URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/echo") { exchange ->
            received = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val reply = """{"name":"North Gate","bikes":7}""".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.use { it.write(reply) }
        }
        server.start()
        try {
            val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
                .addConverterFactory(FastJsonConverterFactory.create()).build().create(Api::class.java)
            val reply = runBlocking { api.echo(Station().apply { name = "East"; bikes = 3 }) }
            // The expected body lists the fields alphabetically, bikes before name, not in
            // declaration order.
            assertEquals("""{"bikes":3,"name":"East"}""", received)
            assertEquals("North Gate", reply.name)
            assertEquals(7, reply.bikes)
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0)
        }
    }
}
