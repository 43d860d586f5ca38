/*
 * Plays one locked video chosen in MainViewModel using a Media3 ExoPlayer, with share, restore,
 * delete and back actions. The player is built in onStart and released in onStop. The item index,
 * position and play-when-ready flag are saved in fields so that the next onStart resumes from the
 * same point. A player listener slides the control bar out while the video plays and back in when
 * it pauses, and the autoPlay flag stops a buffering stall from bringing the controls back.
 * Restore and delete both ask through one shared confirm dialog. Restore moves the file to its
 * original path in the background and then leaves the screen.
 */
package com.base.architecture.io.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import app.hilt.fragment.VideoPlayerFragmentBase
import com.base.architecture.io.R
import com.base.architecture.io.datalayer.main_data.MainViewModel
import app.binding.PlayerBinding
import app.lock.dao.AppLockViewModel as DataLayer
import app.dialogs.ConfirmDialog
import app.dialogs.ProgressDialog
import com.base.architecture.io.datalayer.room_db.entity.FileRecordInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.gallery.model.VideoInfo
import kotlinx.coroutines.Dispatchers
import app.lock.util.formatDate
import app.lock.util.hasNetworkConnection
import app.lock.util.isSameDestination
import app.lock.util.runIfFragmentMainActivity
import app.lock.util.AppUtils.runInBackground as runWithCallback
import app.lock.util.scanFile
import app.lock.util.AppUtils.setOnClickCallback
import app.lock.util.setStatusBarColorAndDrawable
import app.lock.util.shareVideos
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import javax.inject.Inject

class VideoPlayer :
    VideoPlayerFragmentBase<PlayerBinding, MainViewModel>() {

    override val screenName: String
        get() = "VideoPlayer"
    /**
     * Set from MainViewModel in onViewCreated before setupButtons runs, so the button handlers and
     * deleteVideo can read it; as a lateinit it throws if read before then.
     */
    lateinit var videoDetails: FileRecordInfo
    /**
     * Restore appends the restored video to this object's videos list.
     */
    @Inject
    lateinit var dataLayer: DataLayer

    /**
     * One dialog serves both the restore and delete confirmations; each button sets its own texts
     * every time it shows the dialog.
     */
    private var shareDialog: ConfirmDialog? = null
    /**
     * A new dialog is made for each restore; onStop dismisses it so it does not outlive the
     * visible screen.
     */
    private var progressDialog: ProgressDialog? = null

    override val layoutId: Int get() {
        return R.layout.fragment_video_player
    }

    /**
     * Removes the record by id, deletes the file only if it is still on disk, then pops back; it
     * is a suspend function, so the delete button launches it in lifecycleScope.
     */
    private suspend fun deleteVideo() {
        mainViewModel.removeLockedVideo(videoDetails.id)
        val currentVideoFile = File(videoDetails.path)
        if (currentVideoFile.exists()) {
            currentVideoFile.delete()
        }
        findNavController().popBackStack()
    }

    /**
     * Runs only while the fragment has a context. It shows progress, does the file work in the
     * first lambda of runWithCallback, then dismisses and pops back in the second. Exceptions are
     * caught inside the work lambda, so it returns normally even when the move fails.
     */
    private fun moveVideoFile() {
        context?.let { ctx ->

            progressDialog = ProgressDialog(ctx)
            progressDialog?.showWithCallback {

            }
            progressDialog?.setTexts(
                getString(R.string.please_wait),
                getString(R.string.restoring),
            )

            runWithCallback(
                {
                    // Reads the selected video again from MainViewModel when the work runs, rather
                    // than using videoDetails.
                    val videoItem = mainViewModel.getCurrentVideoInfo()
                    try {

                        val sourceFile = File(videoItem.path)
                        val destinationFile = File(videoItem.originalPath)

                        var success:Boolean = false

                        // Files.move needs API 26 or later; REPLACE_EXISTING overwrites any file
                        // already at originalPath.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            Files.move(
                                sourceFile.toPath(),
                                destinationFile.toPath(),
                                StandardCopyOption.REPLACE_EXISTING
                            )
                            // If the source is still there after the move, nothing is scanned or
                            // removed; otherwise both paths are scanned so the media index sees
                            // the new file and drops the old one.
                            if (sourceFile.exists()){
                                println("File copy failed or incomplete")
                            }else{
                                // The scans run in a new IO scope that is not tied to the
                                // fragment, so they keep going after popBackStack.
                                CoroutineScope(Dispatchers.IO).launch {
                                    ctx.scanFile(destinationFile)
                                    ctx.scanFile(sourceFile)
                                }
                                println("File copied successfully")
                                mainViewModel.removeLockedVideo(videoItem.id)
                            }
                        } else {
                            // Without Files.move the source is copied, checked and then deleted
                            sourceFile.copyTo(destinationFile, overwrite = true)
                            // The copy counts as good only when the byte lengths match; for
                            // example, a 5000-byte source and a 5000-byte destination pass, while
                            // a 3000-byte partial copy fails.
                            if (destinationFile.exists() && destinationFile.length() == sourceFile.length()) {
                                success = true
                                println("File copied successfully")
                                mainViewModel.removeLockedVideo(videoItem.id)
                            } else {
                                println("File copy failed or incomplete")
                            }
                        }
                        // success is only ever set in the copy branch, so this delete-and-scan
                        // step runs only on older API levels.
                        if (success){
                            sourceFile.delete()
                            CoroutineScope(Dispatchers.IO).launch {
                                ctx.scanFile(destinationFile)
                                ctx.scanFile(sourceFile)
                            }
                        }

                        // Covers both branches: the copy path sets success, while the move path
                        // shows up as a source that no longer exists.
                        if (success || !sourceFile.exists()) {
                            dataLayer.videos.add(
                                VideoInfo(
                                    videoItem.id,
                                    videoItem.uri,
                                    videoItem.originalPath,
                                    videoItem.name
                                )
                            )
                        }
                        // The video is the result of the work lambda; the catch block yields Unit
                        // instead.
                        videoItem

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                {
                    // Runs after the work lambda finishes, whether the restore succeeded or not.
                    progressDialog?.dismiss()
                    findNavController().popBackStack()
                }
            )
        }
    }

    /**
     * Needs a context and the videoDetails set by onViewCreated; it only wires click handlers, and
     * nothing runs until a button is tapped.
     */
    private fun setupButtons() {
        context?.let { ctx ->
            shareDialog = ConfirmDialog(ctx)

            viewDataBinding.controls.shareBtn.setOnClickCallback {
                ctx.shareVideos(listOf(videoDetails.path))
            }

            viewDataBinding.controls.unhideBtn.setOnClickCallback {
                // Restore starts only on a positive result; the dialog is dismissed on either
                // answer.
                shareDialog?.showWithCallback { result ->
                    if (result) {
                        moveVideoFile()
                    }
                    shareDialog?.dismiss()
                }
                shareDialog?.setTexts(
                    getString(R.string.restore_video),
                    getString(R.string.are_you_sure_you_want_to_restore_this_video),
                    getString(R.string.restore)
                )
            }

            viewDataBinding.controls.deleteBtn.setOnClickCallback {
                shareDialog?.showWithCallback { result ->

                    if (result) {
                        // deleteVideo suspends, so it runs in lifecycleScope and is cancelled if
                        // the view's lifecycle owner is destroyed.
                        lifecycleScope.launch {
                            deleteVideo()
                        }
                    }
                    shareDialog?.dismiss()
                }
                shareDialog?.setTexts(
                    getString(R.string.delete),
                    getString(R.string.are_you_sure_you_want_to_delete_this_video),
                    getString(R.string.delete)
                )
            }

            viewDataBinding.backBtn.setOnClickCallback {
                // The pop happens only when isSameDestination returns true for this fragment.
                if (isSameDestination(this@VideoPlayer)) {
                    findNavController().popBackStack()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With a network connection, it asks the hosting main activity to refresh its banner and
        // update native ad visibility.
        runIfFragmentMainActivity {
            if (it.hasNetworkConnection()) {
                it.refreshBannerAd()
                it.updateNativeAdVisibility()
            }
        }
        // The status bar is set to the mainBg color each time the screen resumes.
        if (context != null && activity != null) {
            activity?.let {
                it.setStatusBarColorAndDrawable(ContextCompat.getColor(it, R.color.mainBg))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The order matters: addPlayerListener attaches to exoPlayer, which stays null until
        // startPlayer assigns it, so reversing the calls would attach no listener.
        startPlayer()
        addPlayerListener()
    }

    override fun onStop() {
        super.onStop()
        // Saves the playback state and frees the player each time the fragment stops.
        releasePlayer()
        progressDialog?.dismiss()
        shareDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoDetails = mainViewModel.getCurrentVideoInfo()

        setupButtons()

        context?.let {
            // The date of the video is shown in the sizeText view.
            viewDataBinding.sizeText.text = it.formatDate(videoDetails.date)
        }
    }

    /**
     * Holds the running control-bar animation so the next show or hide can cancel it; each end
     * action clears it.
     */
    private var animator: ViewPropertyAnimator? = null

    /**
     * Slides the bar down by its own height over 250 ms, then makes it GONE; for example, a 120 px
     * bar moves to translationY 120.
     */
    private fun hideControls() {
        with(viewDataBinding) {
            animator = controls.root.animate()
                .translationY(controls.root.height.toFloat())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(250).withEndAction {
                    controls.root.visibility = View.GONE
                    animator = null
                }
        }
    }

    /**
     * Makes the bar visible when the slide starts so it can be seen moving back to translationY 0.
     */
    private fun showControls() {
        with(viewDataBinding) {
            animator = controls.root.animate()
                .translationY(0f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(250).withStartAction {
                    controls.root.visibility = View.VISIBLE
                }.withEndAction {
                    animator = null
                }
        }
    }

    private var exoPlayer: ExoPlayer? = null
    /**
     * Saved by releasePlayer and passed to setMediaItems on the next start; with a single item it
     * stays 0.
     */
    private var currentWindow: Int = 0
    private var playbackPosition: Long = 0
    /**
     * Set to false on buffering so that the not-playing event caused by the stall does not show
     * the controls; that event sets it back to true.
     */
    var autoPlay = true
    private var playWhenReady = true
    /**
     * When playback starts, every pending callback and message on this main-thread handler is
     * cleared.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    private fun startPlayer() {

        // A fresh player is built on every onStart; requireContext throws if the fragment is not
        // attached.
        val player = ExoPlayer.Builder(requireContext()).build()

        // The progress bar inside the player view is looked up by id; the safe call skips the
        // drawable change if it is not found.
        val player1 = viewDataBinding.videoPlayer.findViewById<SeekBar>(R.id.exo_progress)
        player1?.progressDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.seek_dot);

        viewDataBinding.videoPlayer.player = player

        val mediaItem = MediaItem.fromUri(mainViewModel.getCurrentVideoInfo().uri)
        // Resumes the saved state; for example, stopping at 42000 ms restarts playback at 42
        // seconds of item 0.
        player.setMediaItems(
            listOf(mediaItem),
            currentWindow,
            playbackPosition
        )

        player.playWhenReady = playWhenReady

        player.prepare()

        exoPlayer = player
    }

    private fun addPlayerListener() {
        exoPlayer?.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                Log.d("exoPlayerCheckPlayback", "onPlayerError: $error")
            }

            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                when (state) {
                    Player.STATE_IDLE -> {
                        Log.d("exoPlayerCheckPlayback", "onPlaybackStateChanged: Idle ")
                    }

                    Player.STATE_BUFFERING -> {
                        // The isPlaying=false event that follows a buffering stall uses this to
                        // skip showing the controls.
                        autoPlay = false
                        Log.d("exoPlayerCheckPlayback", "onPlaybackStateChanged: Buffering ")
                    }

                    Player.STATE_READY -> {
                        Log.d("exoPlayerCheckPlayback", "onPlaybackStateChanged: Ready")
                    }

                    Player.STATE_ENDED -> {
                        Log.d("exoPlayerCheckPlayback", "onPlaybackStateChanged: Ended")


                    }
                }
            }

            // Trace: playing hides the controls; a buffering stall sets autoPlay false, so the
            // pause is skipped and autoPlay is reset; a user pause with autoPlay true shows the
            // controls.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                // Called when the playback state changes (playing or paused)
                if (isPlaying){
                    Log.d("exoPlayerCheckPlayback", "onPlaybackStateChanged: playing ")
                    autoPlay = true
                    animator?.cancel()
                    hideControls()
                    mainHandler.removeCallbacksAndMessages(null)
                }
                else {
                    if (autoPlay) {
                        animator?.cancel()
                        Log.d("exoPlayerCheckPlayback", "onPlaybackStateChanged: pause ")
                        showControls()
                    } else {
                        autoPlay = true
                    }
                }
            }

        })

    }

    /**
     * The position, index and play flag are read before release; the field is then nulled so the
     * next startPlayer builds a new player.
     */
    private fun releasePlayer() {
        exoPlayer?.let { player ->
            playbackPosition = player.currentPosition
            currentWindow = player.currentMediaItemIndex
            playWhenReady = player.playWhenReady
            player.release()
        }
        exoPlayer = null
    }
}
