/*
 * Reads typed text aloud with the platform TextToSpeech engine and shows an Amazon banner ad.
 * onCreate builds the engine, wires the Read and Stop buttons and loads the ad. The mTTs engine is
 * shared by the click handlers and the lifecycle methods: onPause silences it and onDestroy
 * releases it.
 */
package com.callemex.texttospeech

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.amazon.device.ads.AdLayout
import com.amazon.device.ads.AdRegistration

import java.util.Locale

class MainActivity : AppCompatActivity() {
    /**
     * Assigned at the start of onCreate, before any handler or lifecycle callback reads it.
     */
    lateinit var mTTs: TextToSpeech
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mTTs = TextToSpeech(applicationContext, TextToSpeech.OnInitListener { status ->
            if (status != TextToSpeech.ERROR) {
                // The UK locale is applied only after the engine reports a status other than
                // ERROR.
                mTTs.language = Locale.UK
            }
        })
        findViewById<Button>(R.id.read).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val text = findViewById<View>(R.id.edit) as EditText
                val s = text.text.toString()
                // Only a fully empty field is rejected; input of just spaces is still spoken.
                if (s == "") {
                    Toast.makeText(
                        this@MainActivity, "Enter Text",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(this@MainActivity, s, Toast.LENGTH_SHORT).show()
                    // QUEUE_FLUSH drops any speech still playing or queued, so pressing Read again
                    // restarts with the new text.
                    mTTs.speak(s, TextToSpeech.QUEUE_FLUSH, null)
                }
            }
        })
        findViewById<Button>(R.id.stopread).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mTTs.isSpeaking) {
                    mTTs.stop()
                } else {
                    Toast.makeText(this@MainActivity, "Not speaking", Toast.LENGTH_SHORT).show()
                }
            }
        })
        val adLayout = findViewById<AdLayout>(R.id.adview)
        AdRegistration.setAppKey("YOUR_AMAZON_APP_KEY")
        AdRegistration.enableLogging(true)
        adLayout.loadAd()
    }

    override fun onDestroy() {
        super.onDestroy()
        (findViewById<View>(R.id.adview) as AdLayout).destroy()
        // After shutdown the engine cannot speak again, so it is called only when the activity is
        // destroyed.
        mTTs.shutdown()
    }

    override fun onPause() {
        if (mTTs.isSpeaking) {
            mTTs.stop()
        }
        super.onPause()
    }
}
