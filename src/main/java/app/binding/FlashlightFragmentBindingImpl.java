/*
 * Binds the flashlight screen's views to a FlashlightFragmentViewModel and sends their clicks to a
 * FlashlightController. The setters and onChangeViewModelField record each change as a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits, reads only
 * the ViewModel values whose masks match, and pushes them into selected states, text colors,
 * backgrounds and tints. Bits 0x1 (new ViewModel) and 0x8000 (invalidateAll) widen an update to
 * every ViewModel-driven view, while bit 0x2 (new helper) touches no view. Eight OnClickListener
 * objects call back into _internalCallbackOnClick with their id, and that method reads the helper
 * at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.BackgroundAdapter;
import app.binding.adapters.ColorConverters;
import app.binding.generated.callback.OnClickListener;
import app.flashlight.FlashlightController;

import com.renrera.phoenix.flashlight.R;
import com.renrera.phoenix.flashlight.controller.view_model.FlashlightFragmentViewModel;

public class FlashlightFragmentBindingImpl extends FlashlightFragmentBinding implements OnClickListener.ClickCallback {

    /**
     * Maps layout view ids to slots 17 to 36 of the bindings array, which the private constructor
     * casts into the base-class fields. Slots 0 to 16 are the views that mapBindings fills in
     * without this table; the constructor later clears their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_options_container, 17);
        sViewsWithIds.put(R.id.small_options_container, 18);
        sViewsWithIds.put(R.id.btn_star_option, 19);
        sViewsWithIds.put(R.id.large_options_container, 20);
        sViewsWithIds.put(R.id.btn_turn_on_at_startup_container, 21);
        sViewsWithIds.put(R.id.top_features_container, 22);
        sViewsWithIds.put(R.id.left_guideline, 23);
        sViewsWithIds.put(R.id.right_guideline, 24);
        sViewsWithIds.put(R.id.top_guideline, 25);
        sViewsWithIds.put(R.id.bottom_guideline, 26);
        sViewsWithIds.put(R.id.sos_on, 27);
        sViewsWithIds.put(R.id.flashlight_button_container, 28);
        sViewsWithIds.put(R.id.left_guideline1, 29);
        sViewsWithIds.put(R.id.right_guideline1, 30);
        sViewsWithIds.put(R.id.top_guideline1, 31);
        sViewsWithIds.put(R.id.bottom_guideline1, 32);
        sViewsWithIds.put(R.id.bottom_container, 33);
        sViewsWithIds.put(R.id.screen_on, 34);
        sViewsWithIds.put(R.id.fade_on, 35);
        sViewsWithIds.put(R.id.strobo_on, 36);
    }

    // views
    private final ConstraintLayout mboundView1;
    /**
     * These bound views have no field in the base binding, so they are kept here for
     * executeBindings to update and, for mboundView5 and mboundView7, to receive click listeners.
     */
    private final ImageView mboundView10;
    private final View mboundView12;
    private final View mboundView14;
    private final View mboundView16;
    private final ConstraintLayout mboundView5;
    private final View mboundView6;
    private final FrameLayout mboundView7;
    private final ImageView mboundView8;
    private final ImageView mboundView9;
    // listeners
    private final View.OnClickListener mCallback8;
    /**
     * Each listener carries the id it was built with, and executeBindings attaches it to one view:
     * 1 imageButtonOne, 2 buttonTwo, 3 buttonOne, 4 mboundView5, 5 mboundView7, 6 layoutFive, 7
     * layoutTwo, 8 layoutSeven.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback3;
    /**
     * All bits start set, so hasPendingBindings() reports pending work even before the constructor reaches
     * invalidateAll, which then replaces the value with 0x8000.
     */
    private long mDirtyFlags = -1L;

    public FlashlightFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 37 is the size of the bindings array, so indices 0 to 36 are valid, which covers the
        // highest slot, 36, used in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    private FlashlightFragmentBindingImpl(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings
    ) {
        // The 1 passed here is the number of observable fields this binding tracks, and slot 0 is
        // the one setViewModel registers through updateRegistration(0, data).
        super(bindingComponent, view, 1, (ConstraintLayout) bindings[33], (Guideline) bindings[26], (Guideline) bindings[32], (ImageButton) bindings[2], (ImageButton) bindings[19], (Button) bindings[4], (Button) bindings[3], (ConstraintLayout) bindings[21], (FrameLayout) bindings[0], (Button) bindings[35], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[28], (ConstraintLayout) bindings[20], (Guideline) bindings[23], (Guideline) bindings[29], (Guideline) bindings[24], (Guideline) bindings[30], (Button) bindings[34], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[18], (Button) bindings[27], (Button) bindings[36], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[22], (Guideline) bindings[25], (Guideline) bindings[31], (ConstraintLayout) bindings[17]);

        // Clearing the tags that mapBindings used to find these views leaves them free for other
        // uses once they are bound.
        imageButtonOne.setTag(null);
        buttonOne.setTag(null);
        buttonTwo.setTag(null);
        mainLayout.setTag(null);
        layoutTwo.setTag(null);

        mboundView1 = (ConstraintLayout) bindings[1];
        mboundView1.setTag(null);

        mboundView10 = (ImageView) bindings[10];
        mboundView10.setTag(null);

        mboundView12 = (View) bindings[12];
        mboundView12.setTag(null);

        mboundView14 = (View) bindings[14];
        mboundView14.setTag(null);

        mboundView16 = (View) bindings[16];
        mboundView16.setTag(null);

        mboundView5 = (ConstraintLayout) bindings[5];
        mboundView5.setTag(null);

        mboundView6 = (View) bindings[6];
        mboundView6.setTag(null);

        mboundView7 = (FrameLayout) bindings[7];
        mboundView7.setTag(null);

        mboundView8 = (ImageView) bindings[8];
        mboundView8.setTag(null);

        mboundView9 = (ImageView) bindings[9];
        mboundView9.setTag(null);

        layoutFive.setTag(null);
        layoutSeven.setTag(null);

        // Tags the root view so the binding can be looked up from it later.
        setRootTag(view);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        // The listeners are created before invalidateAll because the 0x8000 pass in
        // executeBindings attaches them to their views.
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        invalidateAll();
    }

    /**
     * Bit 0x1 appears in every ViewModel mask in executeBindings(), so a new instance refreshes every dependent
     * view. The bit is set even when data is null.
     */
    @Override
    public void setViewModel(FlashlightFragmentViewModel data) {
        // Slot 0 stops observing the previous ViewModel and starts observing data, so later
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, data);
        this.mViewModel = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself. The rebind then updates the views on a later
        // pass, not inside this call.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Sets only bit 0x2, which no mask in executeBindings contains, so a new helper changes no
     * view. It matters only because clicks read mHelper when they happen.
     */
    @Override
    public void setHelper(FlashlightController data) {
        this.mHelper = data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because 0x8000 is part of every mask in executeBindings(). One
            // bit is enough to recompute and reapply every value and to reattach the click
            // listeners.
            mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Returns true for any set bit, including a lone 0x2 from setHelper, even though that pass
     * would update nothing.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;

        }
        return false;
    }

    /**
     * Returning true tells the base class a rebind is needed. Any localFieldId other than 0 is
     * ignored, because slot 0, the ViewModel, is the only registered slot.
     */
    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelField((FlashlightFragmentViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Translates a ViewModel property id into one dirty bit. Each bit selects a mask in
     * executeBindings, for example fieldId 6 sets 0x4, which only the keepScreenOn mask 0x8005
     * contains.
     */
    private boolean onChangeViewModelField(
            FlashlightFragmentViewModel ViewModel,
            int fieldId
    ) {
        // fieldId 0 sets the same bit as a new ViewModel, so every ViewModel-driven value is read
        // and applied again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 5) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 11) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 2) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // A fieldId with no case sets no bit, and the false result means no rebind is requested.
        return false;
    }

    /**
     * Each view update is guarded by a mask of 0x8000, 0x1 and that property's own bit. For
     * example, a flashlightOn change sets 0x100, and 0x8101 & 0x100 is non-zero, so mboundView8, 9
     * and 10 change selected state while 0x8201 & 0x100 is 0 and the icon tint is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets a fresh bit and is handled in the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean audioEnabled = false;
        boolean stayOnAfterExit = false;
        int fadeButtonBackgroundTint = 0;
        int flashlightIconTint = 0;
        boolean sosOn = false;
        boolean turnOnAtStartup = false;
        int turnOnAtStartupColor = 0;
        // Reads the field once, so a concurrent setViewModel cannot swap the object halfway
        // through a pass. With a null ViewModel every value keeps its default of false or 0.
        FlashlightFragmentViewModel viewModel = mViewModel;
        int screenColor = 0;
        boolean fadeOn = false;
        int sosButtonBackgroundTint = 0;
        int stayOnAfterExitColor = 0;
        int screenButtonBackgroundTint = 0;
        boolean stroboOn = false;
        boolean screenOn = false;
        boolean flashlightOn = false;
        int stroboButtonBackgroundTint = 0;
        boolean keepScreenOn = false;

        // 0xFFFD is every low bit except 0x2, so a pass caused only by setHelper skips all
        // ViewModel reads.
        if ((0xFFFDL & dirtyFlags) != 0L) {

            // 0xC001 is 0x8000, 0x4000 (fieldId 15) and 0x1, so the strobo state and its tint are
            // read on a full refresh, a new ViewModel or a strobo change.
            if ((0xC001L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    stroboOn = viewModel.isStroboOn();
                }
                if ((0xC001L & dirtyFlags) != 0L) {
                    if (stroboOn) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }


                // The tint is picked from a color resource by state. A null ViewModel leaves
                // stroboOn false, so the turned_off_button color is used.
                if (stroboOn) {
                    stroboButtonBackgroundTint = getColorFromResource(mboundView16, R.color.turned_on_button);
                } else {
                    stroboButtonBackgroundTint = getColorFromResource(mboundView16, R.color.turned_off_button);
                }
            }
            // The screen and fade button tints come straight from the ViewModel as color ints,
            // while strobo and SOS tints are chosen here from resources.
            if ((0x8801L & dirtyFlags) != 0L) {

                if (viewModel != null) {
                    // read viewModel.screenButtonColor
                    screenButtonBackgroundTint = viewModel.getScreenButtonColor();
                }
            }
            if ((0x8101L & dirtyFlags) != 0L) {

                if (viewModel != null) {
                    // read viewModel.flashlightOn
                    flashlightOn = viewModel.isFlashlightOn();
                }
            }
            if ((0x8011L & dirtyFlags) != 0L) {

                if (viewModel != null) {

                    // read viewModel.audioEnabled
                    audioEnabled = viewModel.isAudioEnabled();
                }
            }
            if ((0x8201L & dirtyFlags) != 0L) {

                if (viewModel != null) {
                    flashlightIconTint = viewModel.getFlashlightButtonColor();
                }
            }
            if ((0x8401L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    // read viewModel.screenOn
                    screenOn = viewModel.isScreenOn();
                }
            }
            if ((0x9001L & dirtyFlags) != 0L) {

                if (viewModel != null) {
                    // read viewModel.fadeOn
                    fadeOn = viewModel.isFadeOn();
                }
            }
            if ((0x8041L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    // read viewModel.stayOnAfterExit
                    stayOnAfterExit = viewModel.isStayOnAfterExit();
                }
                if ((0x8041L & dirtyFlags) != 0L) {
                    if (stayOnAfterExit) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }


                if (stayOnAfterExit) {
                    stayOnAfterExitColor = getColorFromResource(buttonOne, R.color.turned_on_settings_button);
                } else {
                    stayOnAfterExitColor = getColorFromResource(buttonOne, R.color.turned_off_settings_button);
                }
            }
            if ((0x8021L & dirtyFlags) != 0L) {

                if (viewModel != null) {
                    // read viewModel.turnOnAtStartup
                    turnOnAtStartup = viewModel.isTurnOnAtStartup();
                }

                if ((0x8021L & dirtyFlags) != 0L) {
                    if (turnOnAtStartup) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }


                if (turnOnAtStartup) {
                    turnOnAtStartupColor = getColorFromResource(buttonTwo, R.color.turned_on_settings_button);
                } else {
                    turnOnAtStartupColor = getColorFromResource(buttonTwo, R.color.turned_off_settings_button);
                }
            }
            if ((0xA001L & dirtyFlags) != 0L) {

                if (viewModel != null) {
                    fadeButtonBackgroundTint = viewModel.getFadeButtonColor();
                }
            }
            // keepScreenOn is applied to mainLayout below, so the screen stays awake only while
            // that layout is shown and this value is true.
            if ((0x8005L & dirtyFlags) != 0L) {

                if (viewModel != null) {
                    // read viewModel.keepScreenOn
                    keepScreenOn = viewModel.isKeepScreenOn();
                }
            }
            if ((0x8081L & dirtyFlags) != 0L) {

                if (viewModel != null) {
                    // read viewModel.sosOn
                    sosOn = viewModel.isSosOn();
                }
                if ((0x8081L & dirtyFlags) != 0L) {
                    if (sosOn) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }


                if (sosOn) {
                    sosButtonBackgroundTint = getColorFromResource(mboundView6, R.color.turned_on_button);
                } else {
                    sosButtonBackgroundTint = getColorFromResource(mboundView6, R.color.turned_off_button);
                }
            }
            // screenColor stays 0 when the ViewModel is null, and 0 is still passed to
            // ColorConverters.toDrawable below.
            if ((0x8009L & dirtyFlags) != 0L) {

                if (viewModel != null) {
                    screenColor = viewModel.getScreenColor();
                }
            }
        }

        // Listeners are attached only on the 0x8000 pass from invalidateAll. A later setHelper
        // needs no reattachment because the callback reads mHelper on each click.
        if ((0x8000L & dirtyFlags) != 0) {
            // api target 1
            this.imageButtonOne.setOnClickListener(mCallback1);
            this.buttonOne.setOnClickListener(mCallback3);
            this.buttonTwo.setOnClickListener(mCallback2);
            this.layoutTwo.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.layoutFive.setOnClickListener(mCallback6);
            this.layoutSeven.setOnClickListener(mCallback8);
        }
        // imageButtonOne's selected state mirrors audioEnabled, letting a state-list drawable show
        // it.
        if ((dirtyFlags & 0x8011L) != 0) {
            // api target 1
            this.imageButtonOne.setSelected(audioEnabled);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            // api target 1
            this.buttonOne.setTextColor(stayOnAfterExitColor);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            // api target 1
            this.buttonTwo.setTextColor(turnOnAtStartupColor);
        }
        // Only keepScreenOn's own bit, 0x4, together with 0x1 and 0x8000, reaches this setter.
        if ((dirtyFlags & 0x8005L) != 0) {
            // api target 1
            this.mainLayout.setKeepScreenOn(keepScreenOn);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            // api target 1
            this.layoutTwo.setSelected(fadeOn);
        }
        // Replaces mboundView1's background with a drawable built from the ViewModel's screen
        // color.
        if ((dirtyFlags & 0x8009L) != 0) {
            // api target 1
            BackgroundAdapter.setBackground(this.mboundView1, ColorConverters.toDrawable(screenColor));
        }
        // The same flashlightOn value drives three image views, each behind its own identical
        // check.
        if ((dirtyFlags & 0x8101L) != 0) {
            // api target 1
            this.mboundView10.setSelected(flashlightOn);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            // api target 1
            this.mboundView8.setSelected(flashlightOn);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            // api target 1
            this.mboundView9.setSelected(flashlightOn);
        }
        // setBackgroundTintList exists only from API 21, so on older devices the tint is skipped
        // and the view keeps its layout background.
        if ((dirtyFlags & 0x8801L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {
                this.mboundView12.setBackgroundTintList(ColorConverters.toColorStateList(screenButtonBackgroundTint));
            }
        }
        if ((dirtyFlags & 0xA001L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {
                this.mboundView14.setBackgroundTintList(ColorConverters.toColorStateList(fadeButtonBackgroundTint));
            }
        }
        if ((dirtyFlags & 0xC001L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {
                this.mboundView16.setBackgroundTintList(ColorConverters.toColorStateList(stroboButtonBackgroundTint));
            }
        }
        if ((dirtyFlags & 0xC001L) != 0) {
            // api target 1
            this.layoutSeven.setSelected(stroboOn);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            // api target 1
            this.mboundView5.setSelected(sosOn);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {
                this.mboundView6.setBackgroundTintList(ColorConverters.toColorStateList(sosButtonBackgroundTint));
            }
        }
        // mboundView9 gets both its selected state from flashlightOn and its image tint from the
        // flashlight button color, and they update independently under bits 0x100 and 0x200.
        if ((dirtyFlags & 0x8201L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {
                this.mboundView9.setImageTintList(ColorConverters.toColorStateList(flashlightIconTint));
            }
        }
        // layoutFive's selected state follows screenOn, and that view's clicks call
        // toggleScreenMode, so the view both shows and toggles that mode.
        if ((dirtyFlags & 0x8401L) != 0) {
            // api target 1
            this.layoutFive.setSelected(screenOn);
        }

    }

    /**
     * sourceId is the id given to each OnClickListener in the constructor. An id outside 1 to
     * 8 falls through and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {

        // Each case copies mHelper to a local once, then checks it for null. A click before
        // setHelper, or after it was set to null, is ignored rather than throwing.
        switch (sourceId) {
            case 1: {

                FlashlightController helper = mHelper;
                boolean helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {

                    helper.toggleAudio();
                }
                break;
            }
            case 2: {

                FlashlightController helper = mHelper;
                boolean helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {

                    helper.toggleTurnOnAtStartup();
                }
                break;
            }
            case 3: {

                FlashlightController helper = mHelper;
                boolean helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {

                    helper.toggleStayOnAfterExit();
                }
                break;
            }
            case 4: {

                FlashlightController helper = mHelper;
                boolean helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {

                    helper.toggleSos();
                }
                break;
            }
            case 5: {

                FlashlightController helper = mHelper;
                boolean helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {

                    // Unlike the other cases, which call argument-free toggles, this one passes
                    // false to toggleSimpleMode.
                    helper.toggleSimpleMode(false);
                }
                break;
            }
            case 6: {

                FlashlightController helper = mHelper;
                boolean helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {

                    helper.toggleScreenMode();
                }
                break;
            }
            case 7: {

                FlashlightController helper = mHelper;
                boolean helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {

                    helper.toggleFadeMode();
                }
                break;
            }
            case 8: {

                FlashlightController helper = mHelper;
                boolean helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {

                    helper.toggleStrobo();
                }
                break;
            }

        }
    }

}
