/*
 * Hilt module in the singleton component that builds three Retrofit instances, each on its own
 * OkHttpClient, and exposes them under the names inspiration, ai_art and remove_bg. Each service
 * provider asks for one Retrofit by that name and turns it into its API interface, so a mismatched
 * qualifier fails the Dagger graph at compile time. No provider carries a scope annotation, so
 * each injection builds a fresh client and Retrofit. A planner.server.url system property, when
 * set, replaces all three base URLs at once.
 */
package com.telnelio.digitalplannerapp.network.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.Context
import android.provider.Settings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.telnelio.digitalplannerapp.AuthorizationInterceptor
import com.telnelio.digitalplannerapp.network.services.AiArtService
import com.telnelio.digitalplannerapp.network.services.InspirationService
import com.telnelio.digitalplannerapp.network.services.RemoveBgService
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Duration
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Retrofit rejects a base URL whose path lacks a trailing slash, so every constant here and
     * any planner.server.url value must end with one.
     */
    companion object {
        private const val TEST_URL = "https://planner-test.example/server/"
        private const val INSPIRATION_URL = "https://planner.example/server/"
        private const val REMOVE_BG_URL = "https://planner-background.example/"
        private const val AI_GENERATION_URL = "https://planner-image.example/"
        // Set (e.g. to http://127.0.0.1:8080/) to send all three clients to stand-in servers on this machine.
        private val SERVER_URL: String? get() = System.getProperty("planner.server.url")
    }

    /**
     * Only this client adds AuthorizationInterceptor, built with the device's ANDROID_ID, which is
     * read each time the provider runs. It keeps OkHttp's default timeouts and uses a Gson built
     * without setLenient.
     */
    @Provides
    @Named("inspiration")
    fun provideInspirationRetrofitClient(
        @ApplicationContext context: Context
    ): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
        val clientBuilder = OkHttpClient().newBuilder()
        // AuthorizationInterceptor is an application interceptor and runs before network
        // interceptors. BASIC level logs only request and response lines, without headers or
        // bodies.
        return retrofitBuilder
            .client(
                clientBuilder
                    .addNetworkInterceptor(
                        HttpLoggingInterceptor().setLevel(
                            HttpLoggingInterceptor.Level.BASIC
                        )
                    )
                    .addInterceptor(
                        AuthorizationInterceptor(
                            Settings.Secure.getString(
                                context.contentResolver,
                                Settings.Secure.ANDROID_ID
                            )
                        )
                    )
                    .build()
            )
            .baseUrl(SERVER_URL ?: INSPIRATION_URL)
            .addConverterFactory(GsonConverterFactory.create(com.google.gson.Gson()))
            .build()
    }

    /**
     * The read timeout is one minute instead of OkHttp's ten-second default. BODY logging records
     * full headers and bodies, and the lenient Gson tolerates slightly malformed JSON. No
     * authorization interceptor is added.
     */
    @Provides
    @Named("ai_art")
    fun provideAiArtRetrofitClient(): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
        val clientBuilder = OkHttpClient().newBuilder()
        return retrofitBuilder
            .client(
                clientBuilder
                    .readTimeout(Duration.ofMinutes(1))
                    .addNetworkInterceptor(
                        HttpLoggingInterceptor().setLevel(
                            HttpLoggingInterceptor.Level.BODY
                        )
                    )
                    .build()
            )
            .baseUrl(SERVER_URL ?: AI_GENERATION_URL)
            .addConverterFactory(
                GsonConverterFactory.create(
                    com.google.gson.GsonBuilder().setLenient().create()
                )
            )
            .build()
    }

    /**
     * Configured the same way as the ai_art client, with one-minute reads, BODY logging and
     * lenient Gson; only the fallback base URL differs.
     */
    @Provides
    @Named("remove_bg")
    fun provideRemoveBgRetrofitClient(): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
        val clientBuilder = OkHttpClient().newBuilder()
        return retrofitBuilder
            .client(
                clientBuilder
                    .readTimeout(Duration.ofMinutes(1))
                    .addNetworkInterceptor(
                        HttpLoggingInterceptor().setLevel(
                            HttpLoggingInterceptor.Level.BODY
                        )
                    )
                    .build()
            )
            .baseUrl(SERVER_URL ?: REMOVE_BG_URL)
            .addConverterFactory(
                GsonConverterFactory.create(
                    com.google.gson.GsonBuilder().setLenient().create()
                )
            )
            .build()
    }

    /**
     * retrofit.create returns a runtime proxy that turns each annotated interface method into an
     * HTTP call against the named Retrofit's base URL and client.
     */
    @Provides
    fun provideRemoveBgService(
        @Named("remove_bg")
        retrofit: Retrofit
    ): RemoveBgService {
        return retrofit.create(RemoveBgService::class.java)
    }

    @Provides
    fun provideAiArtService(
        @Named("ai_art")
        retrofit: Retrofit
    ): AiArtService {
        return retrofit.create(AiArtService::class.java)
    }

    @Provides
    fun provideInspirationService(
        @Named("inspiration")
        retrofit: Retrofit
    ): InspirationService {
        return retrofit.create(InspirationService::class.java)
    }
}
