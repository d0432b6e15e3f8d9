package com.evmerel.digitaldiary.activities

import android.media.MediaPlayer
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.binding.ActivityMediaPreviewBinding
import listener.CompletionListener
import utils.applyWindowInsets
import app.ui.AdPrefs
import com.bumptech.glide.Glide
import com.evmerel.digitaldiary.R
import java.io.File

/**
 * Previews one diary image or video whose file path arrives as intent extras under AdPrefs keys.
 * If an image path is present, Glide shows the image; otherwise the screen switches to video mode
 * with a VideoView plus play and pause overlay buttons. Clicks move between playing and paused,
 * and a one-second timer hides the pause button after it is revealed. As a CompletionListener,
 * onComplete reapplies the window insets to the banner container, repeating the call made in init.
 */
class MediaPreviewActivity : AppCompatActivity(), View.OnClickListener, CompletionListener {

    private lateinit var binding: ActivityMediaPreviewBinding
    /**
     * Null when the extra is absent. imageFile being null is what selects video mode in loadMedia.
     */
    private var imageFile: File? = null
    private var videoFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaPreviewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        init()
    }

    private fun init() {
        applyWindowInsets(this, binding.bannerAds.adsContainer)
        setUpToolbar()
        loadMedia()
        setClickListeners()
    }

    private fun setUpToolbar() {
        binding.toolbar.menuIcon.setImageResource(R.drawable.ic_back_press)
        binding.toolbar.toolbarTitle.text = getString(R.string.preview)
        binding.toolbar.toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    private fun startHideTimer() {
        // The single one-second interval means onFinish runs after one second and onTick does
        // nothing. Each call creates a new timer without cancelling earlier ones, and setting GONE
        // again is harmless.
        object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Only the pause button is hidden; play stays GONE, so during playback neither
                // button shows until the video is tapped.
                binding.pauseDiaryVideo.visibility = View.GONE
            }
        }.start()
    }

    private fun loadMedia() {
        val imagePath = intent.getStringExtra(AdPrefs.imagePathKey())
        val videoPath = intent.getStringExtra(AdPrefs.videoPathKey())

        if (imagePath != null)
            imageFile = File(imagePath)

        if (videoPath != null)
            videoFile = File(videoPath)

        // An image path takes precedence, so video mode is used only when no image extra was
        // passed.
        if (imageFile == null) {
            binding.previewDiaryVideo.visibility = View.VISIBLE
            binding.playDiaryVideo.visibility = View.VISIBLE
            binding.previewDiaryVideo.setVideoPath(videoPath)
            // Once prepared, the player is moved to 100 ms, the position held before the first
            // play.
            binding.previewDiaryVideo.setOnPreparedListener { mediaPlayer: MediaPlayer ->
                mediaPlayer.seekTo(
                    100
                )
            }
            // At the end the play button returns, and a later start() plays the video again.
            binding.previewDiaryVideo.setOnCompletionListener {
                binding.pauseDiaryVideo.visibility = View.GONE
                binding.playDiaryVideo.visibility = View.VISIBLE
            }
        } else {
            binding.previewDiaryImage.visibility = View.VISIBLE
            Glide.with(this@MediaPreviewActivity)
                .load(imageFile)
                .into(binding.previewDiaryImage)
        }
    }

    private fun setClickListeners() {
        binding.toolbar.menuIcon.setOnClickListener(this)
        binding.previewDiaryVideo.setOnClickListener(this)
        binding.playDiaryVideo.setOnClickListener(this)
        binding.pauseDiaryVideo.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when {
            view == binding.toolbar.menuIcon -> {
                onBackPressed()
            }
            view == binding.previewDiaryVideo -> {
                // Tapping the video only reveals pause when it is hidden, then hides it again
                // after one second. A tap while pause is visible does nothing.
                if (binding.pauseDiaryVideo.visibility == View.GONE) {
                    binding.pauseDiaryVideo.visibility = View.VISIBLE
                    binding.playDiaryVideo.visibility = View.GONE
                    startHideTimer()
                }
            }
            view == binding.playDiaryVideo -> {
                // start() resumes from the current position, or from 100 ms on the first play.
                binding.previewDiaryVideo.start()
                binding.pauseDiaryVideo.visibility = View.VISIBLE
                binding.playDiaryVideo.visibility = View.GONE
                startHideTimer()
            }
            view == binding.pauseDiaryVideo -> {
                // After pausing, the play button stays visible with no timer, until the user acts.
                binding.previewDiaryVideo.pause()
                binding.pauseDiaryVideo.visibility = View.GONE
                binding.playDiaryVideo.visibility = View.VISIBLE
            }
        }
    }

    override fun onComplete() {
        applyWindowInsets(this, binding.bannerAds.adsContainer)
    }
}
