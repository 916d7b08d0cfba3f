/*
 * Runs a flashlight screen by swapping behavior objects (simple, SOS, strobe, screen flash, fade)
 * that are kept in a view model, listening to them, and passing their on, off and color callbacks
 * to a bound service and to property animators on that model. The model holds the intended light
 * state. A service call happens only once the service connection has delivered the service, and
 * onServiceConnected then applies whatever state the model records. loadSounds creates the sound
 * pool that the on and off sounds and release depend on, so it must run before release. Each
 * toggle stops and unregisters the current behavior before a new one is registered and started,
 * then logs an analytics event and refreshes the view's indicator.
 */
package app.flashlight;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.renrera.phoenix.flashlight.R;
import com.renrera.phoenix.flashlight.controller.view_model.FlashlightFragmentViewModel;
import com.renrera.phoenix.flashlight.model.entity.behavior.RandomColorBehavior;
import com.renrera.phoenix.flashlight.model.entity.behavior.SosBehavior;
import com.renrera.phoenix.flashlight.model.entity.behavior.StroboBehavior;
import com.renrera.phoenix.flashlight.model.service.FlashlightService;
import com.renrera.phoenix.flashlight.model.service.exception.FlashlightException;
import com.renrera.phoenix.flashlight.model.service.exception.NullCameraException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.lang.ref.WeakReference;

import audio.AudioPreferences;
import light.BehaviorListener;
import light.FadeBehavior;
import light.FlashlightBehavior;
import light.FlashlightBehaviorBase;
import light.ModeListener;
import light.ScreenBehavior;
import light.ScreenFlashBehavior;
import settings.AppPreferences;

public class FlashlightController extends BaseController implements BehaviorListener, ModeListener {
    
    /**
     * Held weakly so the controller does not keep a destroyed view alive; every use reads it again
     * and skips the view when it has been collected.
     */
    private final WeakReference<ControllerView> viewRef;
    /**
     * Replays a sound whose play call failed because its sample was still loading; it exists only
     * between loadSounds and release.
     */
    private SoundLoadListener soundLoadListener;
    private SoundPool soundPool;
    private int offSoundId;
    /**
     * Set as soon as bindService is called, before the connection callback, so unbindFromService
     * can undo a bind that has not connected yet.
     */
    private boolean serviceBound = false;
    private int onSoundId;
    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; the light methods
     * check this before touching the hardware.
     */
    private FlashlightService flashlightService;
    
    /**
     * The service is not connected yet, so these calls only record the startup choice in the
     * model's on flag; onServiceConnected applies it later.
     */
    public FlashlightController(Context context, FlashlightFragmentViewModel viewModel, ControllerView view) {
        
        super(context, viewModel);
        viewRef = new WeakReference<>(view);
        
        if(AppPreferences.getInstance().isTurnOnAtStartup()) {
            turnOnFlashlight();
        } else
            turnOffFlashlight();

    }
    
    /**
     * Returns true only when the model reports SOS or strobe active. In that case it has stopped
     * and unregistered the behavior, cleared it from the model and turned the light off.
     */
    private boolean stopActiveBehavior() {
        
        // If we are currently running a flashlight behaviour, stop it gracefully
        if (((FlashlightFragmentViewModel)model).isSosOn() || ((FlashlightFragmentViewModel)model).isStroboOn()) {
            
            FlashlightBehavior flashlightBehavior = ((FlashlightFragmentViewModel)model).getFlashlightBehavior();
            flashlightBehavior.stop();
            // Unregistering after stop keeps any late callback from the old behavior away from
            // this controller.
            flashlightBehavior.removeListener(FlashlightController.this);
            ((FlashlightFragmentViewModel)model).setFlashlightBehavior(null);
            
            turnOffFlashlight();
            
            return true;
            
        }
        
        return false;
        
    }
    
    /**
     * SoundPool.play returns 0 when it fails, for example while the sample is still loading. The
     * id is then handed to the load listener, which plays it when loading finishes. The arguments
     * are full left and right volume, priority 0, no loop and a playback rate of 2.
     */
    private void playOffSound() {
        
        if(!AudioPreferences.getInstance().isAudioEnabled())
            return; // Audio is turned off
        
        if (soundPool != null) {
            if (soundPool.play(offSoundId, 1, 1, 0, 0, 2) == 0) {
                soundLoadListener.setPendingSoundId(offSoundId);
            }
        }
        
    }
    
    /**
     * Same path as playOffSound, using the switch-on sample.
     */
    private void playOnSound() {
        
        if(!AudioPreferences.getInstance().isAudioEnabled())
            return; // Audio is turned off
        
        if (soundPool != null) {
            if (soundPool.play(onSoundId, 1, 1, 0, 0, 2) == 0) {
                soundLoadListener.setPendingSoundId(onSoundId);
            }
        }
        
    }
    
    /**
     * The screen color is cleared only when no screen behavior runs, so flash or fade modes keep
     * painting the screen.
     */
    private void turnOffFlashlight() {
        
        if(((FlashlightFragmentViewModel)model).getScreenBehavior() == null)
            ((FlashlightFragmentViewModel)model).setScreenColor(Color.TRANSPARENT);
        
        // Hardware failures are sent to Crashlytics and not rethrown. The model is marked off
        // either way, so the model can say off while the light is still lit.
        try {
            
            if(serviceBound && flashlightService != null)
                flashlightService.turnOff();
            
        } catch (FlashlightException e) {
            
            FirebaseCrashlytics.getInstance().recordException(e);
            
        } catch (NullCameraException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        
        ((FlashlightFragmentViewModel)model).setFlashlightOn(false);
        
    }
    
    /**
     * Used by release. With stay-on-after-exit set, a running SOS or strobe is swapped for simple
     * mode and the light is left as it is. Otherwise every behavior is stopped and the light is
     * turned off.
     */
    private void resetFlashlightState() {
        
        boolean wasSos = stopActiveBehavior();
        
        // stopActiveBehavior turns off the flashlight already
        // But if the flashlight should stay on after exit, turn it on now
        if (wasSos && AppPreferences.getInstance().isStayOnAfterExit()) {
            // If the model no longer reports SOS or strobe, the behavior cleared just above sends
            // this call into the start branch of toggleSimpleMode, so simple mode begins.
            toggleSimpleMode(true);
        }
        
        if(AppPreferences.getInstance().isStayOnAfterExit()) {
            // Keep the flashlight as it is when it should stay on after exit
            return;
        }
        
        // Reached only without stay-on-after-exit; this also covers the simple-mode behavior,
        // which stopActiveBehavior does not handle.
        FlashlightBehavior flashlightBehavior = ((FlashlightFragmentViewModel)model).getFlashlightBehavior();
        if (flashlightBehavior != null) {
            flashlightBehavior.stop();
            flashlightBehavior.removeListener(FlashlightController.this);
            ((FlashlightFragmentViewModel)model).setFlashlightBehavior(null);
        }
        
        turnOffFlashlight();
        
    }
    
    /**
     * Unlike turnOffFlashlight, this checks only for a connected service. The model is marked on
     * even when there is no service yet or the call failed, which is what lets onServiceConnected
     * turn the light on later.
     */
    private void turnOnFlashlight() {
        
        try {
            
            if(flashlightService != null)
                flashlightService.turnOn();
            
        } catch (FlashlightException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        } catch (NullCameraException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        
        ((FlashlightFragmentViewModel)model).setFlashlightOn(true);
        
    }
    
    /**
     * Callback from a running behavior. The light is switched on first; a beep is attempted only
     * when asked for.
     */
    @Override
    public void onTurnOn(boolean clearStreams, boolean beep, int beepDuration) {
        
        turnOnFlashlight();
        
        if (beep) {
            
            // The tone generator is created on first use and cached in the model, so later beeps
            // reuse it until onTurnOff releases it.
            ToneGenerator toneGenerator = ((FlashlightFragmentViewModel)model).getToneGenerator();
            if (toneGenerator == null) {
                try {
                    // Creating a ToneGenerator can throw a RuntimeException on some devices; it is
                    // swallowed, and the null check below then skips the beep.
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
                    try {
                        ((FlashlightFragmentViewModel)model).setToneGenerator(toneGenerator);
                    } catch (RuntimeException ignored) {
                    }
                } catch (RuntimeException ignored) {
                }
            }
            
            // This check comes after the generator is created, so a generator is cached even while
            // audio is muted.
            if(!AudioPreferences.getInstance().isAudioEnabled())
                return; // Audio is turned off
            
            if (toneGenerator != null) {
                // A DTMF tone that plays for beepDuration milliseconds.
                toneGenerator.startTone(ToneGenerator.TONE_DTMF_S, beepDuration);
            }
            
        }
        
    }
    
    @Override
    public void onScreenColorChanged(int color) {
        
        // A fade still running would keep writing over the color set next, so it is cancelled
        // first.
        Animator animator = ((FlashlightFragmentViewModel)model).getColorFade();
        if (animator != null) {
            animator.cancel();
        }
        ((FlashlightFragmentViewModel)model).setScreenColor(color);
    }
    
    @Override
    public void onScreenColorFade(int color1, int color2, int duration) {
        
        ObjectAnimator animator = ((FlashlightFragmentViewModel)model).getColorFade();
        if (animator != null) {
            animator.cancel();
        }
        
        // The animator finds the model's screenColor setter by reflection and calls it on every
        // frame with a color that ArgbEvaluator blends channel by channel from color1 to color2.
        // The setter must keep that name, or the fade silently does nothing.
        animator = ObjectAnimator.ofObject(model, "screenColor", new ArgbEvaluator(), color1, color2);
        ((FlashlightFragmentViewModel)model).setColorFade(animator);
        // Duration is in milliseconds.
        animator.setDuration(duration);
        animator.start();
    }
    
    @Override
    public void onColorChange(int color1, int color2, int duration) {
        
        // The button color uses its own animator, so a button fade and a screen fade can run at
        // the same time without cancelling each other.
        ObjectAnimator animator = ((FlashlightFragmentViewModel)model).getFlashlightColorFade();
        if (animator != null) {
            animator.cancel();
        }
        
        // Reflects onto the model's flashlightButtonColor setter in the same way as the screen
        // fade.
        animator = ObjectAnimator.ofObject(model, "flashlightButtonColor", new ArgbEvaluator(), color1, color2);
        ((FlashlightFragmentViewModel)model).setFlashlightColorFade(animator);
        animator.setDuration(duration);
        animator.start();
        
    }
    
    /**
     * Callback from a running behavior; it releases the tone generator only when that cycle
     * beeped.
     */
    @Override
    public void onTurnOff(boolean clearState, boolean beeped, int beepDuration) {
        
        turnOffFlashlight();
        
        // Stop any beeps
        if (beeped) {
            ToneGenerator toneGenerator = ((FlashlightFragmentViewModel)model).getToneGenerator();
            if (toneGenerator != null) {
                toneGenerator.stopTone();
                // The generator is released and removed from the model, so the next beep in
                // onTurnOn builds a new one.
                toneGenerator.release();
                ((FlashlightFragmentViewModel)model).setToneGenerator(null);
            }
        }
        
    }
    
    /**
     * Safe to call repeatedly because of the flag check. BIND_AUTO_CREATE starts the service if it
     * is not running.
     */
    public void bindToService() {
        
        // Once bound, no second bind is made. The light state is applied in
        // onServiceConnected.
        if(serviceBound) {
            return;
        }
        
        // Bind to the service
        Intent intent = new Intent(context, FlashlightService.class);
        // The connection result arrives later, through serviceConnection.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        serviceBound = true;
        
    }
    
    public void toggleAudio() {
        
        // The event names the new value: audio still disabled here means this call enables it, so
        // "audio_enabled" is logged.
        if(!AudioPreferences.getInstance().isAudioEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "audio_enabled");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "options");
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "audio_disabled");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "options");
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
        
        // The view model is notified after the preference changes, so observers read the new
        // value.
        AudioPreferences.getInstance().toggleAudioEnabled(context);
        ((FlashlightFragmentViewModel)model).notifyAudioEnabled();
        
        ControllerView view = viewRef.get();
        
        if (view != null) {
            view.updateFlashlightIndicator(false, true);
        }
        
    }
    
    /**
     * Turns fade mode on, or off when fade is already running. When it replaces another screen
     * behavior, only the behavior is swapped; the screen color is not reset here.
     */
    public void toggleFadeMode() {
        
        ControllerView view = viewRef.get();
        
        ScreenBehavior screenBehavior = ((FlashlightFragmentViewModel)model).getScreenBehavior();
        
        // Leaving screen-flash mode for fade tells the view first, so it can undo what it did when
        // screen mode started.
        if ((screenBehavior instanceof ScreenFlashBehavior)) {
            
            if (view != null) {
                view.onScreenModeStopped();
            }
            
        }
        
        // Fade already running: this call only stops it, and the indicator shows the light as off.
        if ((screenBehavior instanceof FadeBehavior)) {
            
            screenBehavior.stop();
            screenBehavior.removeListener(FlashlightController.this);
            ((FlashlightFragmentViewModel)model).setScreenBehavior(null);
            
            if (view != null) {
                view.updateFlashlightIndicator(true, true);
            }
            
        } else {
            
            if (screenBehavior != null) {
                screenBehavior.stop();
                screenBehavior.removeListener(FlashlightController.this);
            }
            
            // The listener is added before start, so callbacks sent while starting reach this
            // controller.
            FadeBehavior fadeBehavior = new FadeBehavior();
            ((FlashlightFragmentViewModel)model).setScreenBehavior(fadeBehavior);
            fadeBehavior.addListener(this);
            fadeBehavior.start();
            
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "fade");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "flashlight_mode");
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            
            if (view != null) {
                view.updateFlashlightIndicator(false, true);
            }
            
        }
        
    }
    
    /**
     * Turns screen-flash mode on, or off when it is already running, and tells the view when the
     * mode starts or stops.
     */
    public void toggleScreenMode() {
        
        ControllerView view = viewRef.get();
        
        ScreenBehavior screenBehavior = ((FlashlightFragmentViewModel)model).getScreenBehavior();
        // Screen flash already running: stop it, then tell the view to leave screen mode and show
        // the light as off.
        if ((screenBehavior instanceof ScreenFlashBehavior)) {
            
            screenBehavior.stop();
            screenBehavior.removeListener(FlashlightController.this);
            ((FlashlightFragmentViewModel)model).setScreenBehavior(null);
            
            if (view != null) {
                
                view.onScreenModeStopped();
                view.updateFlashlightIndicator(true, true);
                
            }
            
        } else {
            
            if (screenBehavior != null) {
                screenBehavior.stop();
                screenBehavior.removeListener(FlashlightController.this);
            }
            
            // Any other screen behavior, fade included, was stopped above before this one starts.
            ScreenFlashBehavior flashBehavior = new ScreenFlashBehavior();
            ((FlashlightFragmentViewModel)model).setScreenBehavior(flashBehavior);
            flashBehavior.addListener(this);
            flashBehavior.start();
            
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "screen");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "flashlight_mode");
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            
            if (view != null) {
                
                view.onScreenModeStarted();
                view.updateFlashlightIndicator(false, true);
                
            }
            
        }
        
    }
    
    /**
     * Turns simple mode on or off. If SOS or strobe is running, this call only stops it and turns
     * the light off, so a second call is needed to start simple mode. preventSetMode skips only
     * the indicator update on the off path.
     */
    public void toggleSimpleMode(boolean preventSetMode) {
        
        // If we are currently running a flashlight behaviour, stop it gracefully
        if(stopActiveBehavior())
            return;
        
        FlashlightBehavior flashlightBehavior = ((FlashlightFragmentViewModel)model).getFlashlightBehavior();
        // Simple mode already running: stop it and play the switch-off sound.
        if (flashlightBehavior instanceof RandomColorBehavior) {
            
            flashlightBehavior.stop();
            flashlightBehavior.removeListener(FlashlightController.this);
            playOffSound();
            ((FlashlightFragmentViewModel)model).setFlashlightBehavior(null);
            
            if (preventSetMode) {
                return;
            }
            
            ControllerView view = viewRef.get();
            if (view != null) {
                view.updateFlashlightIndicator(true, true);
            }
            
        } else {
            
            // Any other flashlight behavior is stopped and unregistered before simple mode
            // replaces it.
            if (flashlightBehavior != null) {
                flashlightBehavior.stop();
                flashlightBehavior.removeListener(FlashlightController.this);
            }
            
            RandomColorBehavior randomColorBehavior = new RandomColorBehavior();
            ((FlashlightFragmentViewModel)model).setFlashlightBehavior(randomColorBehavior);
            randomColorBehavior.addListener(this);
            // The sound follows start. Nothing here turns the light on directly; that is left to
            // the behavior's callbacks.
            randomColorBehavior.start();
            playOnSound();
            
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "simple");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "flashlight_mode");
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            
            ControllerView view = viewRef.get();
            if (view != null) {
                view.updateFlashlightIndicator(false, true);
            }
            
        }
        
    }
    
    /**
     * Turns SOS on or off. Starting it stops and replaces any other flashlight behavior, simple
     * mode included.
     */
    public void toggleSos() {
        
        FlashlightBehavior flashlightBehavior = ((FlashlightFragmentViewModel)model).getFlashlightBehavior();
        if (flashlightBehavior instanceof SosBehavior) {
            
            flashlightBehavior.stop();
            flashlightBehavior.removeListener(FlashlightController.this);
            ((FlashlightFragmentViewModel)model).setFlashlightBehavior(null);
            
            ControllerView view = viewRef.get();
            if (view != null) {
                view.updateFlashlightIndicator(true, true);
            }
            
        } else {
            
            if (flashlightBehavior != null) {
                flashlightBehavior.stop();
                flashlightBehavior.removeListener(FlashlightController.this);
            }
            
            // SOS is built anew on every start, so it always begins from its own starting state.
            SosBehavior sos = new SosBehavior("sos");
            ((FlashlightFragmentViewModel)model).setFlashlightBehavior(sos);
            sos.addListener(this);
            sos.start();
            
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "sos");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "flashlight_mode");
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            
            ControllerView view = viewRef.get();
            if (view != null) {
                view.updateFlashlightIndicator(false, true);
            }
            
        }
        
    }
    
    /**
     * As in toggleAudio, the logged event names the value the preference is about to take.
     */
    public void toggleStayOnAfterExit() {
        
        if (!AppPreferences.getInstance().isStayOnAfterExit()) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "stay_on_after_exit_enabled");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "options");
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "stay_on_after_exit_disabled");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "options");
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
        
        // Read by resetFlashlightState and unbindFromService.
        AppPreferences.getInstance().toggleStayOnAfterExit(context);
        ((FlashlightFragmentViewModel)model).notifyStayOnAfterExit();
        
        ControllerView view = viewRef.get();
        
        if (view != null) {
            view.updateFlashlightIndicator(false, true);
        }
        
    }
    
    /**
     * Turns strobe on or off in the same way as toggleSos. Note that toggleSimpleMode, not this
     * method, is the one that first stops a running strobe.
     */
    public void toggleStrobo() {
        
        FlashlightBehavior flashlightBehavior = ((FlashlightFragmentViewModel)model).getFlashlightBehavior();
        if (flashlightBehavior instanceof StroboBehavior) {
            
            flashlightBehavior.stop();
            flashlightBehavior.removeListener(FlashlightController.this);
            ((FlashlightFragmentViewModel)model).setFlashlightBehavior(null);
            
            ControllerView view = viewRef.get();
            
            if (view != null) {
                view.updateFlashlightIndicator(true, true);
            }
            
        } else {
            
            if (flashlightBehavior != null) {
                flashlightBehavior.stop();
                flashlightBehavior.removeListener(FlashlightController.this);
            }
            
            // A fresh strobe behavior replaces whatever flashlight behavior was cleared above.
            StroboBehavior strobo = new StroboBehavior();
            ((FlashlightFragmentViewModel)model).setFlashlightBehavior(strobo);
            strobo.addListener(this);
            strobo.start();
            
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "strobo");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "flashlight_mode");
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            
            ControllerView view = viewRef.get();
            
            if (view != null) {
                view.updateFlashlightIndicator(false, true);
            }
            
        }
        
    }
    
    /**
     * The logged event names the new value; the constructor reads this preference.
     */
    public void toggleTurnOnAtStartup() {
        if (!AppPreferences.getInstance().isTurnOnAtStartup()) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "turn_on_at_startup_enabled");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "options");
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "turn_on_at_startup_disabled");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "options");
            FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }
        
        // Read in the constructor to choose the model's first on or off state.
        AppPreferences.getInstance().toggleTurnOnAtStartup(context);
        ((FlashlightFragmentViewModel)model).notifyTurnOnAtStartup();
        
        ControllerView view = viewRef.get();
        
        if (view != null) {
            view.updateFlashlightIndicator(false, true);
        }
    }
    
    /**
     * Tears down the screen and the sounds. resetFlashlightState runs first so the light state is
     * settled before the behaviors are released. A behavior left running under stay-on-after-exit
     * is released here as well.
     */
    public void release() {
        
        resetFlashlightState();
        
        FlashlightBehaviorBase flashlightBehavior = ((FlashlightFragmentViewModel)model).getFlashlightBehavior();
        
        if (flashlightBehavior != null) {
            flashlightBehavior.release();
        }
        
        FlashlightBehaviorBase screenBehavior = ((FlashlightFragmentViewModel)model).getScreenBehavior();
        
        if (screenBehavior != null) {
            screenBehavior.release();
        }
        
        // The pool created by loadSounds is used directly here, so loadSounds must have run first.
        soundPool.release();
        soundPool.setOnLoadCompleteListener(null);
        soundLoadListener = null;
        // With both fields null, the sound methods skip playback until loadSounds runs again.
        soundPool = null;
        
    }
    
    /**
     * Two streams let the on and off sounds overlap. load returns sample ids at once but loads in
     * the background, which is why a listener is installed for plays that fail early.
     */
    public void loadSounds() {
        
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        onSoundId = soundPool.load(context.getApplicationContext(), R.raw.flashlight_button_on_effect, 1);
        offSoundId = soundPool.load(context.getApplicationContext(), R.raw.flashlight_button_off_effect, 1);
        soundLoadListener = new SoundLoadListener();
        soundPool.setOnLoadCompleteListener(soundLoadListener);
        
        // Behaviors still held by the model are resumed, so a mode survives the screen being
        // rebuilt.
        FlashlightBehaviorBase flashlightBehavior = ((FlashlightFragmentViewModel)model).getFlashlightBehavior();
        if (flashlightBehavior != null) {
            flashlightBehavior.resume();
        }
        
        FlashlightBehaviorBase screenBehavior = ((FlashlightFragmentViewModel)model).getScreenBehavior();
        if (screenBehavior != null) {
            screenBehavior.resume();
        }
    }
    
    /**
     * The service stays bound while stay-on-after-exit is set and the model says the light is on,
     * so the light can stay lit after the screen goes away.
     */
    public void unbindFromService() {
        
        if(AppPreferences.getInstance().isStayOnAfterExit() && ((FlashlightFragmentViewModel)model).isFlashlightOn())
            return;
        if(!serviceBound)
            return;
        
        context.unbindService(serviceConnection);
        // Cleared so a later bindToService can bind again.
        serviceBound = false;
    }
    
    /**
     * Implemented by the screen. isOff says whether the indicator should show the light as off.
     */
    public interface ControllerView {
        
        void onScreenModeStopped();
        
        void onScreenModeStarted();
        
        void updateFlashlightIndicator(boolean isOff, boolean useAnimation);
        
    }
    
    /**
     * Static so it keeps no reference to the controller. It has one pending slot, so a second
     * failed play replaces the first.
     */
    private static class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
        
        private boolean pending = false;
        private int soundId;
        
        SoundLoadListener() {
        }
        
        void setPendingSoundId(int soundId) {
            this.pending = true;
            this.soundId = soundId;
        }
        
        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
            // Replays only the sample that failed to play; loads of other samples are ignored.
            if (pending && soundId == sampleId) {
                soundPool.play(soundId, 1, 1, 0, 0, 2);
            }
        }
    }
    
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        
        // Runs after bindToService once the service is up; its binder is cast to the service's own
        // binder type to get the service.
        public void onServiceConnected(ComponentName className, IBinder service) {
            
            // Restore the flashlight state now that the service is available
            FlashlightService.FlashlightBinder binder = (FlashlightService.FlashlightBinder) service;
            flashlightService = binder.getService();
            serviceBound = true;
            
            // If the model says on, simple mode is started through toggleSimpleMode, or the light of
            // a behavior that already runs is turned on. Otherwise the light is turned off
            // explicitly above API level 23 only.
            if(((FlashlightFragmentViewModel)model).isFlashlightOn()) {
                // With no behavior in the model, the on state is restored by starting simple mode.
                // A behavior that still exists only needs its light switched on again.
                if(((FlashlightFragmentViewModel)model).getFlashlightBehavior() == null)
                    toggleSimpleMode(true);
                else
                    turnOnFlashlight();
            } else {
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
                    turnOffFlashlight();
            }
            
        }
        
        // Only the reference is cleared. serviceBound stays true, so unbindFromService still
        // unbinds, and the light methods skip the service until it reconnects.
        public void onServiceDisconnected(ComponentName arg0) {
            flashlightService = null;
        }
    };
}
