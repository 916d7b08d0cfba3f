/*
 * Keeps the flashlight screen's views in step with a view model and sends their clicks to a
 * controller. A new view model, a new helper, or a property change reported by the observed view
 * model sets bits in one shared dirty-flag word, and each of these schedules a rebind.
 * executeBindings later takes and clears that word, reads only the view-model values whose bits
 * are set, and writes them into selection states, text colors, tints, the root background and
 * keep-screen-on. The first pass after construction or invalidateAll also attaches eight click
 * listeners, each with a numeric id that _internalCallbackOnClick switches on to call one toggle
 * method on the current helper.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BackgroundAdapter;
import app.binding.adapters.ColorConverters;
import app.binding.generated.callback.OnClickListener;
import com.renrera.phoenix.flashlight.controller.view_model.FlashlightFragmentViewModel;
import app.flashlight.FlashlightController;

/**
 * Bits of the dirty-flag word: 0x1 means a new view model or all of its properties changed, 0x2 a
 * new helper, 0x4 through 0x4000 one bit per view-model property in the order onChangeViewModel
 * lists them, and 0x8000 a full rebind. The word starts at -1, with all bits set, but the
 * constructor's invalidateAll replaces it with 0x8000 before any binding pass runs.
 */
public class FlashlightFragmentBinding2 extends FlashlightFragmentBinding implements OnClickListener.ClickCallback {

    /**
     * Maps view ids to slots 17 to 32 of the 33-entry array that mapBindings fills. The
     * constructor reads these slots by index, so each number here must match the index the
     * constructor casts for the same view.
     */
    private static final SparseIntArray sViewIdIndices;
    static {
        sViewIdIndices = new SparseIntArray();
        sViewIdIndices.put(com.renrera.phoenix.flashlight.R.id.top_options_container, 17);
        sViewIdIndices.put(com.renrera.phoenix.flashlight.R.id.small_options_container, 18);
        sViewIdIndices.put(com.renrera.phoenix.flashlight.R.id.btn_star_option, 19);
        sViewIdIndices.put(com.renrera.phoenix.flashlight.R.id.large_options_container, 20);
        sViewIdIndices.put(com.renrera.phoenix.flashlight.R.id.btn_turn_on_at_startup_container, 21);
        sViewIdIndices.put(com.renrera.phoenix.flashlight.R.id.top_features_container, 22);
        sViewIdIndices.put(com.renrera.phoenix.flashlight.R.id.sos_on, 23);
        sViewIdIndices.put(com.renrera.phoenix.flashlight.R.id.flashlight_button_container, 24);
        sViewIdIndices.put(com.renrera.phoenix.flashlight.R.id.left_guideline1, 25);
        sViewIdIndices.put(com.renrera.phoenix.flashlight.R.id.right_guideline1, 26);
        sViewIdIndices.put(com.renrera.phoenix.flashlight.R.id.top_guideline1, 27);
        sViewIdIndices.put(com.renrera.phoenix.flashlight.R.id.bottom_guideline1, 28);
        sViewIdIndices.put(com.renrera.phoenix.flashlight.R.id.bottom_container, 29);
        sViewIdIndices.put(com.renrera.phoenix.flashlight.R.id.screen_on, 30);
        sViewIdIndices.put(com.renrera.phoenix.flashlight.R.id.fade_on, 31);
        sViewIdIndices.put(com.renrera.phoenix.flashlight.R.id.strobo_on, 32);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout flashlightButtonFrame;
    /**
     * Together with the frame above, these ten views come from binding slots 1, 5 to 10, 12, 14
     * and 16. They are kept in this class rather than passed to the superclass, and
     * executeBindings writes to them directly.
     */
    private final android.widget.ImageView flashlightButtonImage;
    /**
     * Gets both the flashlight selected state and the flashlight button color as its image tint.
     */
    private final android.widget.ImageView flashlightButtonTintImage;
    private final androidx.constraintlayout.widget.ConstraintLayout sosButtonContainer;
    private final android.view.View sosButtonBackground;
    private final android.view.View strobeButtonBackground;
    /**
     * Its background is replaced by a drawable built from the view model's screenColor.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.view.View fadeButtonBackground;
    private final android.view.View screenButtonBackground;
    private final android.widget.ImageView flashlightIcon;
    // listeners
    private final android.view.View.OnClickListener onFadeClickListener;
    /**
     * Each listener holds this binding and a fixed id from 1 to 8, and a click calls back into
     * _internalCallbackOnClick with that id. The listeners are built once in the constructor and
     * attached only on a pass with the 0x8000 bit set.
     */
    private final android.view.View.OnClickListener onStayOnAfterExitClickListener;
    private final android.view.View.OnClickListener onStrobeClickListener;
    private final android.view.View.OnClickListener onSosClickListener;
    private final android.view.View.OnClickListener onAudioClickListener;
    private final android.view.View.OnClickListener onFlashlightClickListener;
    private final android.view.View.OnClickListener onScreenClickListener;
    private final android.view.View.OnClickListener onTurnOnAtStartupClickListener;

    /**
     * Asks mapBindings to collect 33 views under root, placing the id-mapped ones by
     * sViewIdIndices, then passes the array to the private constructor.
     */
    public FlashlightFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewIdIndices));
    }
    private FlashlightFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable objects this binding tracks: the single local field 0
        // that setViewModel registers. The null arguments give no view to those superclass fields.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (android.widget.Button) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // Clearing these tags removes the markers mapBindings used to find the views, once each
        // view has been taken from the array.
        this.imageButtonOne.setTag(null);
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.frameContainer.setTag(null);
        this.layoutFive.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.flashlightIcon = (android.widget.ImageView) bindings[10];
        this.flashlightIcon.setTag(null);
        this.screenButtonBackground = (android.view.View) bindings[12];
        this.screenButtonBackground.setTag(null);
        this.fadeButtonBackground = (android.view.View) bindings[14];
        this.fadeButtonBackground.setTag(null);
        this.strobeButtonBackground = (android.view.View) bindings[16];
        this.strobeButtonBackground.setTag(null);
        this.sosButtonContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.sosButtonContainer.setTag(null);
        this.sosButtonBackground = (android.view.View) bindings[6];
        this.sosButtonBackground.setTag(null);
        this.flashlightButtonFrame = (android.widget.FrameLayout) bindings[7];
        this.flashlightButtonFrame.setTag(null);
        this.flashlightButtonImage = (android.widget.ImageView) bindings[8];
        this.flashlightButtonImage.setTag(null);
        this.flashlightButtonTintImage = (android.widget.ImageView) bindings[9];
        this.flashlightButtonTintImage.setTag(null);
        this.layoutTwo.setTag(null);
        this.layoutSeven.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        onFadeClickListener = new OnClickListener(this, 7);
        // The ids given here are the case labels in _internalCallbackOnClick: 1 audio, 2 turn on
        // at startup, 3 stay on after exit, 4 SOS, 5 flashlight, 6 screen, 7 fade, 8 strobe.
        onStayOnAfterExitClickListener = new OnClickListener(this, 3);
        onStrobeClickListener = new OnClickListener(this, 8);
        onSosClickListener = new OnClickListener(this, 4);
        onAudioClickListener = new OnClickListener(this, 1);
        onFlashlightClickListener = new OnClickListener(this, 5);
        onScreenClickListener = new OnClickListener(this, 6);
        onTurnOnAtStartupClickListener = new OnClickListener(this, 2);
        // Comes last, so every view and listener field above is set before the pass it schedules.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced. Nothing is lost,
                // because 0x8000 is part of every mask executeBindings tests, so the next pass
                // recomputes and applies every value and attaches the listeners.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the helper bit 0x2 that no view update
            // reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.renrera.phoenix.flashlight.controller.view_model.FlashlightFragmentViewModel ViewModel) {
        // Registers an observer on the new view model under local field id 0, which is how its
        // property changes reach case 0 of onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every view-model mask, so the next pass rereads all properties from
            // the new object. A null view model makes every value fall back to false or 0.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property id 17 changed, before the rebind is
        // requested.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setHelper(FlashlightController Helper) {
        // No mask in executeBindings tests bit 0x2, because the helper is read from mHelper only
        // when a click arrives. A new helper therefore takes effect on the next click, whether or
        // not a rebind has run.
        this.mHelper = Helper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed. Any other id returns false, so no
        // rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renrera.phoenix.flashlight.controller.view_model.FlashlightFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id from the view model into one dirty bit and returns true so a rebind is
     * scheduled; an id not listed returns false and marks nothing. Example: stroboOn, id 15, sets
     * 0x4000. The next pass then reads only isStroboOn and the strobe color, since among the masks
     * only 0xfffd and 0xc001 contain 0x4000.
     */
    private boolean onChangeViewModel(com.renrera.phoenix.flashlight.controller.view_model.FlashlightFragmentViewModel ViewModel, int fieldId) {
        // Id 0 covers every property at once, so it sets the same 0x1 bit as a new view model.
        if (fieldId == 0) { // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) { // keepScreenOn
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 10) { // screenColor
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) { // audioEnabled
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 16) { // turnOnAtStartup
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 14) { // stayOnAfterExit
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 13) { // sosOn
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 5) { // flashlightOn
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 4) { // flashlightButtonColor
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 11) { // screenOn
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 9) { // screenButtonColor
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 3) { // fadeOn
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 2) { // fadeButtonColor
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 15) { // stroboOn
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while views are being
        // written sets fresh bits in mDirtyFlags, and those bits are kept for the next pass
        // instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every value in this pass comes from the same view model even
        // if setViewModel runs meanwhile.
        FlashlightFragmentViewModel viewModel = mViewModel;
        // Starts at 0 because it is assigned only when its mask is set and a view model exists.
        // With a null view model and bit 0x1 set, the root background is built from 0.
        int viewModelScreenColor = 0;
        int viewModelScreenButtonColor;
        int viewModelFlashlightButtonColor;
        int viewModelStayOnAfterExitTextColor;
        int viewModelTurnOnAtStartupTextColor;
        int viewModelFadeButtonColor;
        int viewModelSosOnButtonColor;
        boolean viewModelStroboOn;
        boolean viewModelFlashlightOn;
        boolean viewModelAudioEnabled;
        boolean viewModelScreenOn;
        boolean viewModelFadeOn;
        boolean viewModelSosOn;
        int viewModelStroboOnButtonColor;
        boolean viewModelKeepScreenOn;

        // everything except the helper variable
        if ((dirtyFlags & 0xfffdL) != 0) {
            // Strobe state is needed when its own bit 0x4000, a new view model (0x1) or a full
            // rebind (0x8000) is set. With a null view model it counts as off.
            long stroboOnFlags = dirtyFlags & 0xc001L;
            if (stroboOnFlags != 0) {
                if (viewModel != null) {
                    viewModelStroboOn = viewModel.isStroboOn();
                } else {
                    viewModelStroboOn = false;
                }
                if (stroboOnFlags != 0) {
                    // Records in a bit above 0xffff which color was chosen: 0x200000 for on,
                    // 0x100000 for off.
                    dirtyFlags |= viewModelStroboOn ? 2097152L : 1048576L;
                }
                // An active strobe gets the turned_on_button color, resolved through the strobe
                // background view, and an inactive one gets turned_off_button.
                viewModelStroboOnButtonColor = viewModelStroboOn
                        ? getColorFromResource(strobeButtonBackground, com.renrera.phoenix.flashlight.R.color.turned_on_button)
                        : getColorFromResource(strobeButtonBackground, com.renrera.phoenix.flashlight.R.color.turned_off_button);
            } else {
                viewModelStroboOnButtonColor = 0;
                viewModelStroboOn = false;
            }
            // Each of these values is read only when its own bit, 0x1 or 0x8000 is set and a view
            // model exists; otherwise it is 0 or false. When the mask is clear, the apply step
            // below, which tests the same mask, skips the value. When only the view model is null,
            // the default is applied.
            viewModelScreenButtonColor = ((dirtyFlags & 0x8801L) != 0) && viewModel != null ? viewModel.getScreenButtonColor() : 0;
            viewModelFlashlightOn = ((dirtyFlags & 0x8101L) != 0) && viewModel != null ? viewModel.isFlashlightOn() : false;
            viewModelAudioEnabled = ((dirtyFlags & 0x8011L) != 0) && viewModel != null ? viewModel.isAudioEnabled() : false;
            viewModelFlashlightButtonColor = ((dirtyFlags & 0x8201L) != 0) && viewModel != null ? viewModel.getFlashlightButtonColor() : 0;
            viewModelScreenOn = ((dirtyFlags & 0x8401L) != 0) && viewModel != null ? viewModel.isScreenOn() : false;
            viewModelFadeOn = ((dirtyFlags & 0x9001L) != 0) && viewModel != null ? viewModel.isFadeOn() : false;
            // Stay-on-after-exit picks a text color for buttonOne from the settings-button colors
            // instead of the round-button colors used for strobe and SOS.
            long stayOnAfterExitFlags = dirtyFlags & 0x8041L;
            if (stayOnAfterExitFlags != 0) {
                boolean viewModelStayOnAfterExit;
                if (viewModel != null) {
                    viewModelStayOnAfterExit = viewModel.isStayOnAfterExit();
                } else {
                    viewModelStayOnAfterExit = false;
                }
                if (stayOnAfterExitFlags != 0) {
                    // 0x80000 marks on and 0x40000 marks off.
                    dirtyFlags |= viewModelStayOnAfterExit ? 524288L : 262144L;
                }
                viewModelStayOnAfterExitTextColor = viewModelStayOnAfterExit
                        ? getColorFromResource(buttonOne, com.renrera.phoenix.flashlight.R.color.turned_on_settings_button)
                        : getColorFromResource(buttonOne, com.renrera.phoenix.flashlight.R.color.turned_off_settings_button);
            } else {
                viewModelStayOnAfterExitTextColor = 0;
            }
            long turnOnAtStartupFlags = dirtyFlags & 0x8021L;
            if (turnOnAtStartupFlags != 0) {
                boolean viewModelTurnOnAtStartup;
                if (viewModel != null) {
                    viewModelTurnOnAtStartup = viewModel.isTurnOnAtStartup();
                } else {
                    viewModelTurnOnAtStartup = false;
                }
                if (turnOnAtStartupFlags != 0) {
                    // 0x800000 marks on and 0x400000 marks off.
                    dirtyFlags |= viewModelTurnOnAtStartup ? 8388608L : 4194304L;
                }
                viewModelTurnOnAtStartupTextColor = viewModelTurnOnAtStartup
                        ? getColorFromResource(buttonTwo, com.renrera.phoenix.flashlight.R.color.turned_on_settings_button)
                        : getColorFromResource(buttonTwo, com.renrera.phoenix.flashlight.R.color.turned_off_settings_button);
            } else {
                viewModelTurnOnAtStartupTextColor = 0;
            }
            viewModelFadeButtonColor = ((dirtyFlags & 0xa001L) != 0) && viewModel != null ? viewModel.getFadeButtonColor() : 0;
            viewModelKeepScreenOn = ((dirtyFlags & 0x8005L) != 0) && viewModel != null ? viewModel.isKeepScreenOn() : false;
            long sosOnFlags = dirtyFlags & 0x8081L;
            if (sosOnFlags != 0) {
                if (viewModel != null) {
                    viewModelSosOn = viewModel.isSosOn();
                } else {
                    viewModelSosOn = false;
                }
                if (sosOnFlags != 0) {
                    // 0x20000 marks SOS on and 0x10000 marks it off.
                    dirtyFlags |= viewModelSosOn ? 131072L : 65536L;
                }
                viewModelSosOnButtonColor = viewModelSosOn
                        ? getColorFromResource(sosButtonBackground, com.renrera.phoenix.flashlight.R.color.turned_on_button)
                        : getColorFromResource(sosButtonBackground, com.renrera.phoenix.flashlight.R.color.turned_off_button);
            } else {
                viewModelSosOnButtonColor = 0;
                viewModelSosOn = false;
            }
            // Screen color is read only for its own bit 0x8, 0x1 or 0x8000. Otherwise it keeps the
            // 0 it was declared with.
            if ((dirtyFlags & 0x8009L) != 0 && viewModel != null) {
                viewModelScreenColor = viewModel.getScreenColor();
            }
        } else {
            // Reached only when the flags hold nothing but the helper bit, or are zero. Every
            // apply step below then finds its mask clear, so these defaults only satisfy definite
            // assignment and are never written to a view.
            viewModelAudioEnabled = false;
            viewModelKeepScreenOn = false;
            viewModelStroboOn = false;
            viewModelSosOnButtonColor = 0;
            viewModelFadeOn = false;
            viewModelFlashlightOn = false;
            viewModelTurnOnAtStartupTextColor = 0;
            viewModelFadeButtonColor = 0;
            viewModelStayOnAfterExitTextColor = 0;
            viewModelStroboOnButtonColor = 0;
            viewModelScreenButtonColor = 0;
            viewModelFlashlightButtonColor = 0;
            viewModelSosOn = false;
            viewModelScreenOn = false;
        }
        // The listeners never change, so they are attached only on a full rebind, as after
        // construction.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.imageButtonOne.setOnClickListener(onAudioClickListener);
            this.buttonOne.setOnClickListener(onStayOnAfterExitClickListener);
            this.buttonTwo.setOnClickListener(onTurnOnAtStartupClickListener);
            this.layoutFive.setOnClickListener(onFadeClickListener);
            this.sosButtonContainer.setOnClickListener(onSosClickListener);
            this.flashlightButtonFrame.setOnClickListener(onFlashlightClickListener);
            this.layoutTwo.setOnClickListener(onScreenClickListener);
            this.layoutSeven.setOnClickListener(onStrobeClickListener);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            this.imageButtonOne.setSelected(viewModelAudioEnabled);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            this.buttonOne.setTextColor(viewModelStayOnAfterExitTextColor);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            this.buttonTwo.setTextColor(viewModelTurnOnAtStartupTextColor);
        }
        if ((dirtyFlags & 0x8005L) != 0) {
            // Keep-screen-on is set on the frame container, so the screen stays awake only while
            // that view is shown.
            this.frameContainer.setKeepScreenOn(viewModelKeepScreenOn);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            this.layoutFive.setSelected(viewModelFadeOn);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            // ColorConverters turns the int color into a drawable, and BackgroundAdapter sets it
            // on the root layout.
            BackgroundAdapter.setBackground(this.rootLayout, ColorConverters.toDrawable(viewModelScreenColor));
        }
        // The icon and both button images share one flashlightOn selected state.
        if ((dirtyFlags & 0x8101L) != 0) {
            this.flashlightIcon.setSelected(viewModelFlashlightOn);
            this.flashlightButtonImage.setSelected(viewModelFlashlightOn);
            this.flashlightButtonTintImage.setSelected(viewModelFlashlightOn);
        }
        // Tint lists need API 21. Below that only the tints are skipped, while the selected states
        // set elsewhere still update.
        if ((dirtyFlags & 0x8801L) != 0 && getBuildSdkInt() >= 21) {
            // api target 21
            this.screenButtonBackground.setBackgroundTintList(ColorConverters.toColorStateList(viewModelScreenButtonColor));
        }
        if ((dirtyFlags & 0xa001L) != 0 && getBuildSdkInt() >= 21) {
            // api target 21
            this.fadeButtonBackground.setBackgroundTintList(ColorConverters.toColorStateList(viewModelFadeButtonColor));
        }
        // The strobe mask drives two views: the background tint, which depends on the API level,
        // and layoutSeven's selected state, which does not.
        if ((dirtyFlags & 0xc001L) != 0) {
            if (getBuildSdkInt() >= 21) {
                // api target 21
                this.strobeButtonBackground.setBackgroundTintList(ColorConverters.toColorStateList(viewModelStroboOnButtonColor));
            }
            this.layoutSeven.setSelected(viewModelStroboOn);
        }
        // SOS marks its container as selected and tints the separate background view with the on
        // or off color.
        if ((dirtyFlags & 0x8081L) != 0) {
            this.sosButtonContainer.setSelected(viewModelSosOn);
            if (getBuildSdkInt() >= 21) {
                // api target 21
                this.sosButtonBackground.setBackgroundTintList(ColorConverters.toColorStateList(viewModelSosOnButtonColor));
            }
        }
        // Only the tint image is recolored. The plain button image gets just the selected state
        // above.
        if ((dirtyFlags & 0x8201L) != 0 && getBuildSdkInt() >= 21) {
            // api target 21
            this.flashlightButtonTintImage.setImageTintList(ColorConverters.toColorStateList(viewModelFlashlightButtonColor));
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            this.layoutTwo.setSelected(viewModelScreenOn);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener received in the constructor, 1 to 8. Any
        // other id does nothing.
        switch (sourceId) {
            // Raised by imageButtonOne, the audio control.
            case 1: {
                // localize variables for thread safety
                // helper
                FlashlightController helper = mHelper;
                // helper != null
                boolean helperJavaLangObjectNull = false;

                // A null helper, as before setHelper is first called, turns the click into a
                // no-op.
                helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {
                    helper.toggleAudio();
                }
                break;
            }
            // Raised by buttonTwo, the turn-on-at-startup control.
            case 2: {
                // helper
                FlashlightController helper = mHelper;
                // helper != null
                boolean helperJavaLangObjectNull = false;

                helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {
                    helper.toggleTurnOnAtStartup();
                }
                break;
            }
            // Raised by buttonOne, the stay-on-after-exit control.
            case 3: {
                // helper
                FlashlightController helper = mHelper;
                // helper != null
                boolean helperJavaLangObjectNull = false;

                helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {
                    helper.toggleStayOnAfterExit();
                }
                break;
            }
            // Raised by sosButtonContainer.
            case 4: {
                // helper
                FlashlightController helper = mHelper;
                // helper != null
                boolean helperJavaLangObjectNull = false;

                helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {
                    helper.toggleSos();
                }
                break;
            }
            // Raised by flashlightButtonFrame. It passes false as the only argument to
            // toggleSimpleMode.
            case 5: {
                // helper
                FlashlightController helper = mHelper;
                // helper != null
                boolean helperJavaLangObjectNull = false;

                helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {
                    helper.toggleSimpleMode(false);
                }
                break;
            }
            // Raised by layoutTwo, whose selected state shows screenOn.
            case 6: {
                // helper
                FlashlightController helper = mHelper;
                // helper != null
                boolean helperJavaLangObjectNull = false;

                helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {
                    helper.toggleScreenMode();
                }
                break;
            }
            // Raised by layoutFive, whose selected state shows fadeOn.
            case 7: {
                // helper
                FlashlightController helper = mHelper;
                // helper != null
                boolean helperJavaLangObjectNull = false;

                helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {
                    helper.toggleFadeMode();
                }
                break;
            }
            // Raised by layoutSeven, whose selected state shows stroboOn.
            case 8: {
                // helper
                FlashlightController helper = mHelper;
                // helper != null
                boolean helperJavaLangObjectNull = false;

                helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {
                    helper.toggleStrobo();
                }
                break;
            }
            default:
                break;
        }
    }
}
