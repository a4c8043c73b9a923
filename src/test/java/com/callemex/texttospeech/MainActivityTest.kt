/*
 * Drives MainActivity's buttons and text field under Robolectric, then checks the latest toast and
 * what the TextToSpeech shadow recorded (init language, spoken text, queue mode, stopped and
 * shutdown flags). The Speaking shadow ties isSpeaking to the stopped flag.
 */
package com.callemex.texttospeech

import android.speech.tts.TextToSpeech
import android.widget.TextView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.*
import org.robolectric.shadows.*
import java.util.Locale

// Speaking from speak() to stop(): Robolectric's own never speaks.
@Implements(TextToSpeech::class)
class Speaking : ShadowTextToSpeech() {
    @Implementation fun isSpeaking() = !isStopped
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [Speaking::class])
class MainActivityTest {
    /**
     * setup() runs the activity through creation and resume, and JUnit builds a new instance for
     * each test, so every test starts with a fresh activity and shadow.
     */
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    val tts = Shadows.shadowOf(controller.get().mTTs)

    /**
     * The text is set before the click, so the default "" clears the field.
     */
    fun press(id: Int, text: String = "") {
        controller.get().findViewById<TextView>(R.id.edit).setText(text)
        controller.get().findViewById<TextView>(id).performClick()
    }

    fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun start() {
        // Calling the listener directly shows that ERROR leaves the language unset and SUCCESS
        // sets it to UK.
        tts.onInitListener.onInit(TextToSpeech.ERROR)
        assertNull(tts.currentLanguage)
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(Locale.UK, tts.currentLanguage)
    }

    @Test
    fun read() {
        press(R.id.read)
        assertEquals("Enter Text", toast())
        assertNull(tts.lastSpokenText)
        // A single space counts as text: it is toasted, then spoken with QUEUE_FLUSH.
        press(R.id.read, " ")
        assertEquals(" ", toast())
        assertEquals(" ", tts.lastSpokenText)
        assertEquals(TextToSpeech.QUEUE_FLUSH, tts.queueMode)
    }

    @Test
    fun stop() {
        press(R.id.stopread)
        assertEquals("Not speaking", toast())
        press(R.id.read, "Hi")
        press(R.id.stopread)
        assertTrue(tts.isStopped)
    }

    @Test
    fun pause() {
        press(R.id.read, "Hi")
        // Pausing stops the speech, and destroying shuts the engine down.
        controller.pause()
        assertTrue(tts.isStopped)
        controller.destroy()
        assertTrue(tts.isShutdown)
    }
}
