/*
 * Connects a flashlight screen layout to an observable view model and a controller object, in both
 * directions. The constructor finds the views, wires eight numbered click listeners and marks
 * everything stale. setViewModel, setHelper and each view-model property change then set bits in
 * mDirtyFlags, which every method touches only under synchronized(this). executeBindings takes and
 * clears those bits, calls only the getters whose bits are set, and pushes the values into
 * selected states, text colours, tints, the background and keep-screen-on. Clicks take the other
 * way: each listener reports its number to _internalCallbackOnClick, which calls one toggle method
 * on whatever helper is set at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapters.BackgroundAdapter;
import app.binding.adapters.ColorConverters;

import com.renrera.phoenix.flashlight.R;

public class FlashlightFragmentBinding3 extends FlashlightFragmentBinding implements app.binding.generated.callback.OnClickListener.ClickCallback {

    /**
     * Maps layout ids to binding-array slots 17 to 36, for views the base class needs but that
     * have no binding expression. Slots 0 to 16 are the tagged views that mapBindings finds by
     * their tags, so both ranges must stay disjoint and below 37.
     */
    @Nullable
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
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Its selected state follows flashlightOn, together with mboundView8 and mboundView9, so the
     * three images switch as one.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Gets a background tint list from screenButtonColor, on API 21 and above only.
     */
    @NonNull
    private final android.view.View mboundView12;
    /**
     * Gets a background tint list from fadeButtonColor, on API 21 and above only.
     */
    @NonNull
    private final android.view.View mboundView14;
    /**
     * Tinted from one of two colour resources, chosen by stroboOn and resolved in this view's own
     * context.
     */
    @NonNull
    private final android.view.View mboundView16;
    /**
     * Clicking it calls toggleSos through callback 4, and its selected state follows sosOn.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * Tinted by sosOn from the same pair of colour resources used for mboundView16.
     */
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Clicking it calls toggleSimpleMode through callback 5.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    /**
     * Only the selected state is bound, from flashlightOn.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Besides the selected state, its image tint follows flashlightButtonColor on API 21 and
     * above.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener wraps this binding with a fixed number and is created once in the constructor.
     * It is attached only in the full binding pass, so the listeners are never rebuilt or
     * reattached later.
     */
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback4;

    /**
     * Inflation entry point: mapBindings walks the root and fills a 37-slot array, slots 0 to 16
     * from view tags and 17 to 36 through sViewsWithIds. It then hands that array to the private
     * constructor.
     */
    public FlashlightFragmentBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }
    private FlashlightFragmentBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; the view model is that field, with local
        // id 0 in updateRegistration and onFieldChange. The casts must match the real view types
        // at each slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (android.widget.Button) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            );
        // Clears the tags that mapBindings used to find these bound views, so the views carry no
        // binding markers once they are assigned.
        this.imageButtonOne.setTag(null);
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.frameContainer.setTag(null);
        this.layoutTwo.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.view.View) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.layoutFive.setTag(null);
        this.layoutSeven.setTag(null);
        // Stores this binding on the root view, so the data binding library can later return it
        // for that view.
        setRootTag(root);
        // listeners
        mCallback3 = new app.binding.generated.callback.OnClickListener(this, 3);
        mCallback5 = new app.binding.generated.callback.OnClickListener(this, 5);
        mCallback2 = new app.binding.generated.callback.OnClickListener(this, 2);
        mCallback7 = new app.binding.generated.callback.OnClickListener(this, 7);
        mCallback1 = new app.binding.generated.callback.OnClickListener(this, 1);
        mCallback6 = new app.binding.generated.callback.OnClickListener(this, 6);
        mCallback8 = new app.binding.generated.callback.OnClickListener(this, 8);
        mCallback4 = new app.binding.generated.callback.OnClickListener(this, 4);
        // Schedules the first full pass; until it runs, no listener is attached and no view shows
        // view-model state.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x8000, and every mask tested in executeBindings includes that bit.
     * One pass therefore reads every getter and sets every view, listeners included. For example,
     * 0x8000 & 0xc001 and 0x8000 & 0x8011 are both nonzero.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including bits from changes that arrive after a pass has
     * started but before the next one runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * updateRegistration(0, ...) makes the binding observe this view model, and drops the previous
     * one, so its property changes come back through onFieldChange with local id 0. Bit 0x1 is
     * part of every view-model mask, so the next pass re-reads all of its getters.
     */
    @Override
    public void setViewModel(@Nullable com.renrera.phoenix.flashlight.controller.view_model.FlashlightFragmentViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is not part of any mask in executeBindings, so setting the helper alone updates no
     * view. Clicks read mHelper when they happen, so a new helper serves the next click without
     * any rebind.
     */
    @Override
    public void setHelper(@Nullable app.flashlight.FlashlightController Helper) {
        this.mHelper = Helper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Local id 0 is the only observed field. Any other id returns false, which asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.renrera.phoenix.flashlight.controller.view_model.FlashlightFragmentViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Gives each view-model property its own dirty bit, so a change re-reads just that getter and
     * updates just its views. A fieldId with no branch returns false and is ignored. Returning
     * true lets the library schedule a rebind.
     */
    private boolean onChangeViewModel(com.renrera.phoenix.flashlight.controller.view_model.FlashlightFragmentViewModel ViewModel, int fieldId) {
        // whole view model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // keepScreenOn
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // screenColor
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // audioEnabled
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // turnOnAtStartup
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // stayOnAfterExit
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // sosOn
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // flashlightOn
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // flashlightButtonColor
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // screenOn
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // screenButtonColor
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // fadeOn
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // fadeButtonColor
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // stroboOn
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the bits and clearing them in one locked step means a change that arrives during
        // this pass sets fresh bits and leads to another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null view model every value keeps its default: booleans are false, and colours
        // are 0. Toggles then show their off state, the strobe and SOS tints
        // use turned_off_button, and both settings texts use turned_off_settings_button.
        com.renrera.phoenix.flashlight.controller.view_model.FlashlightFragmentViewModel viewModel = mViewModel;
        int viewModelStroboOnButtonColor = 0;
        int viewModelScreenButtonColor = 0;
        boolean viewModelKeepScreenOn = false;
        int viewModelSosOnButtonColor = 0;
        boolean viewModelStayOnAfterExit = false;
        boolean viewModelTurnOnAtStartup = false;
        int viewModelTurnOnAtStartupTextColor = 0;
        boolean viewModelAudioEnabled = false;
        boolean viewModelFadeOn = false;
        boolean viewModelScreenOn = false;
        int viewModelScreenColor = 0;
        boolean viewModelIsStroboOn = false;
        int viewModelFadeButtonColor = 0;
        int viewModelStayOnAfterExitTextColor = 0;
        boolean viewModelSosOn = false;
        boolean viewModelFlashlightOn = false;
        int viewModelFlashlightButtonColor = 0;

        // 0xfffd covers bits 0x1 to 0x8000 except 0x2, so a pass caused only by setHelper skips
        // every getter.
        if ((dirtyFlags & 0xfffdL) != 0) {


            // 0xc001 means invalidate-all, stroboOn or the whole view model. For dirtyFlags 0x4000
            // it is nonzero, so only this block and the later 0xc001 block run for a strobe
            // change.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stroboOn
                        viewModelIsStroboOn = viewModel.isStroboOn();
                    }
                if((dirtyFlags & 0xc001L) != 0) {
                    if(viewModelIsStroboOn) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read viewModelIsStroboOn ? (context.getColor(R.color.turned_on_button)) : (context.getColor(R.color.turned_off_button))
                    viewModelStroboOnButtonColor = ((viewModelIsStroboOn) ? (getColorFromResource(mboundView16, R.color.turned_on_button)) : (getColorFromResource(mboundView16, R.color.turned_off_button)));
            }
            // 0x8801 adds the screenButtonColor bit 0x800 to the shared 0x8000 and 0x1 bits; every
            // later mask follows this same pattern.
            if ((dirtyFlags & 0x8801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screenButtonColor
                        viewModelScreenButtonColor = viewModel.getScreenButtonColor();
                    }
            }
            // 0x8005 picks up bit 0x4, the keepScreenOn change, and its value goes only to
            // frameContainer.
            if ((dirtyFlags & 0x8005L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.keepScreenOn
                        viewModelKeepScreenOn = viewModel.isKeepScreenOn();
                    }
            }
            // 0x8101 is one mask for the three flashlight images, so a single flashlightOn change
            // updates all three at once.
            if ((dirtyFlags & 0x8101L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flashlightOn
                        viewModelFlashlightOn = viewModel.isFlashlightOn();
                    }
            }
            // 0x8041 ties stayOnAfterExit to buttonOne's text colour; the settings colour
            // resources are resolved through buttonOne.
            if ((dirtyFlags & 0x8041L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.stayOnAfterExit
                        viewModelStayOnAfterExit = viewModel.isStayOnAfterExit();
                    }
                if((dirtyFlags & 0x8041L) != 0) {
                    if(viewModelStayOnAfterExit) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModelStayOnAfterExit ? (context.getColor(R.color.turned_on_settings_button)) : (context.getColor(R.color.turned_off_settings_button))
                    viewModelStayOnAfterExitTextColor = ((viewModelStayOnAfterExit) ? (getColorFromResource(buttonOne, R.color.turned_on_settings_button)) : (getColorFromResource(buttonOne, R.color.turned_off_settings_button)));
            }
            // 0x8021 ties turnOnAtStartup to buttonTwo's text colour, resolved through buttonTwo's
            // context.
            if ((dirtyFlags & 0x8021L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.turnOnAtStartup
                        viewModelTurnOnAtStartup = viewModel.isTurnOnAtStartup();
                    }
                if((dirtyFlags & 0x8021L) != 0) {
                    if(viewModelTurnOnAtStartup) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModelTurnOnAtStartup ? (context.getColor(R.color.turned_on_settings_button)) : (context.getColor(R.color.turned_off_settings_button))
                    viewModelTurnOnAtStartupTextColor = ((viewModelTurnOnAtStartup) ? (getColorFromResource(buttonTwo, R.color.turned_on_settings_button)) : (getColorFromResource(buttonTwo, R.color.turned_off_settings_button)));
            }
            // 0xa001 includes bit 0x2000, set when fieldId 2 changes.
            if ((dirtyFlags & 0xa001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fadeButtonColor
                        viewModelFadeButtonColor = viewModel.getFadeButtonColor();
                    }
            }
            // 0x8009 covers screenColor, which becomes the background of mboundView1.
            if ((dirtyFlags & 0x8009L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screenColor
                        viewModelScreenColor = viewModel.getScreenColor();
                    }
            }
            // 0x8081 drives two views from one read: mboundView5's selected state and
            // mboundView6's tint.
            if ((dirtyFlags & 0x8081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sosOn
                        viewModelSosOn = viewModel.isSosOn();
                    }
                if((dirtyFlags & 0x8081L) != 0) {
                    if(viewModelSosOn) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModelSosOn ? (context.getColor(R.color.turned_on_button)) : (context.getColor(R.color.turned_off_button))
                    viewModelSosOnButtonColor = ((viewModelSosOn) ? (getColorFromResource(mboundView6, R.color.turned_on_button)) : (getColorFromResource(mboundView6, R.color.turned_off_button)));
            }
            // 0x8011 covers audioEnabled, which only sets the selected state of imageButtonOne.
            if ((dirtyFlags & 0x8011L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.audioEnabled
                        viewModelAudioEnabled = viewModel.isAudioEnabled();
                    }
            }
            // 0x9001 includes bit 0x1000 from fieldId 3, and the value goes to layoutTwo.
            if ((dirtyFlags & 0x9001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fadeOn
                        viewModelFadeOn = viewModel.isFadeOn();
                    }
            }
            // 0x8201 covers flashlightButtonColor, which is used only as mboundView9's image tint.
            if ((dirtyFlags & 0x8201L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flashlightButtonColor
                        viewModelFlashlightButtonColor = viewModel.getFlashlightButtonColor();
                    }
            }
            // 0x8401 covers screenOn, whose value goes to layoutFive.
            if ((dirtyFlags & 0x8401L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screenOn
                        viewModelScreenOn = viewModel.isScreenOn();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8000L) != 0) {
            // api target 1

            this.imageButtonOne.setOnClickListener(mCallback1);
            // Set only when 0x8000 is present, that is, in the first pass or after invalidateAll.
            // This is enough because the listeners are final and look up mHelper when clicked.
            this.buttonOne.setOnClickListener(mCallback3);
            this.buttonTwo.setOnClickListener(mCallback2);
            this.layoutTwo.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.layoutFive.setOnClickListener(mCallback6);
            this.layoutSeven.setOnClickListener(mCallback8);
        }
        // Only the selected state changes here; what it looks like depends on the view's
        // drawables.
        if ((dirtyFlags & 0x8011L) != 0) {
            // api target 1

            this.imageButtonOne.setSelected(viewModelAudioEnabled);
        }
        // buttonOne's text colour comes from a resource picked by stayOnAfterExit.
        if ((dirtyFlags & 0x8041L) != 0) {
            // api target 1

            this.buttonOne.setTextColor(viewModelStayOnAfterExitTextColor);
        }
        // buttonTwo's text colour comes from a resource picked by turnOnAtStartup.
        if ((dirtyFlags & 0x8021L) != 0) {
            // api target 1

            this.buttonTwo.setTextColor(viewModelTurnOnAtStartupTextColor);
        }
        // View.setKeepScreenOn keeps the display awake while frameContainer is visible in the
        // window and the flag is true.
        if ((dirtyFlags & 0x8005L) != 0) {
            // api target 1

            this.frameContainer.setKeepScreenOn(viewModelKeepScreenOn);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            // api target 1

            this.layoutTwo.setSelected(viewModelFadeOn);
        }
        // The int screenColor goes through ColorConverters.toDrawable and then to
        // BackgroundAdapter, rather than being set on the view directly.
        if ((dirtyFlags & 0x8009L) != 0) {
            // api target 1

            BackgroundAdapter.setBackground(this.mboundView1, ColorConverters.toDrawable(viewModelScreenColor));
        }
        // All three images take the same flashlightOn value in one block, so they can't show
        // different states.
        if ((dirtyFlags & 0x8101L) != 0) {
            // api target 1

            this.mboundView10.setSelected(viewModelFlashlightOn);
            this.mboundView8.setSelected(viewModelFlashlightOn);
            this.mboundView9.setSelected(viewModelFlashlightOn);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

                // setBackgroundTintList exists only from API 21. Below that, the tint is skipped
                // and the view keeps its layout background.
                if (getBuildSdkInt() >= 21) {
                    // api target 21

                    this.mboundView12.setBackgroundTintList(ColorConverters.toColorStateList(viewModelScreenButtonColor));
                }
        }
        // Same API 21 rule; the fade colour comes straight from the view model, not from a
        // resource.
        if ((dirtyFlags & 0xa001L) != 0) {

                if (getBuildSdkInt() >= 21) {
                    // api target 21

                    this.mboundView14.setBackgroundTintList(ColorConverters.toColorStateList(viewModelFadeButtonColor));
                }
        }
        // Only the tint is gated on API 21. The selected state of layoutSeven is applied on every
        // level.
        if ((dirtyFlags & 0xc001L) != 0) {

                if (getBuildSdkInt() >= 21) {
                    // api target 21

                    this.mboundView16.setBackgroundTintList(ColorConverters.toColorStateList(viewModelStroboOnButtonColor));
                }
            // api target 1

            this.layoutSeven.setSelected(viewModelIsStroboOn);
        }
        // The selected state is set on every API level, and mboundView6's tint only from API 21
        // on.
        if ((dirtyFlags & 0x8081L) != 0) {
            // api target 1

            this.mboundView5.setSelected(viewModelSosOn);
            if (getBuildSdkInt() >= 21) {
                    // api target 21

                    this.mboundView6.setBackgroundTintList(ColorConverters.toColorStateList(viewModelSosOnButtonColor));
                }
        }
        // Uses an image tint rather than a background tint, so the flashlight colour changes
        // mboundView9's drawable and leaves its background alone.
        if ((dirtyFlags & 0x8201L) != 0) {

                if (getBuildSdkInt() >= 21) {
                    // api target 21

                    this.mboundView9.setImageTintList(ColorConverters.toColorStateList(viewModelFlashlightButtonColor));
                }
        }
        // layoutFive follows screenOn, while fadeOn drives layoutTwo.
        if ((dirtyFlags & 0x8401L) != 0) {
            // api target 1

            this.layoutFive.setSelected(viewModelScreenOn);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener got in the constructor: 1 imageButtonOne, 2
        // buttonTwo, 3 buttonOne, 4 mboundView5, 5 mboundView7, 6 layoutFive, 7
        // layoutTwo, 8 layoutSeven. An unknown id, or a null helper, makes the click do
        // nothing.
        switch(sourceId) {
            // imageButtonOne's click calls toggleAudio. What the button then shows depends on
            // audioEnabled coming back through the view model.
            case 1: {
                // localize variables for thread safety
                // helper
                app.flashlight.FlashlightController helper = mHelper;
                // helper != null
                boolean helperJavaLangObjectNull = false;



                helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {


                    helper.toggleAudio();
                }
                break;
            }
            // buttonTwo's click calls toggleTurnOnAtStartup, and its text colour follows
            // turnOnAtStartup in the next pass.
            case 2: {
                // localize variables for thread safety
                // helper
                app.flashlight.FlashlightController helper = mHelper;
                // helper != null
                boolean helperJavaLangObjectNull = false;



                helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {


                    helper.toggleTurnOnAtStartup();
                }
                break;
            }
            // buttonOne's click calls toggleStayOnAfterExit, and its text colour follows
            // stayOnAfterExit.
            case 3: {
                // localize variables for thread safety
                // helper
                app.flashlight.FlashlightController helper = mHelper;
                // helper != null
                boolean helperJavaLangObjectNull = false;



                helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {


                    helper.toggleStayOnAfterExit();
                }
                break;
            }
            // mboundView5's click calls toggleSos; sosOn drives both its selected state and
            // mboundView6's tint.
            case 4: {
                // localize variables for thread safety
                // helper
                app.flashlight.FlashlightController helper = mHelper;
                // helper != null
                boolean helperJavaLangObjectNull = false;



                helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {


                    helper.toggleSos();
                }
                break;
            }
            // mboundView7's click is the only one that passes an argument to the helper.
            case 5: {
                // localize variables for thread safety
                // helper
                app.flashlight.FlashlightController helper = mHelper;
                // helper != null
                boolean helperJavaLangObjectNull = false;



                helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {


                    // The flashlight button always passes false to toggleSimpleMode.
                    helper.toggleSimpleMode(false);
                }
                break;
            }
            // layoutFive's click calls toggleScreenMode, and its selected state is bound to
            // screenOn.
            case 6: {
                // localize variables for thread safety
                // helper
                app.flashlight.FlashlightController helper = mHelper;
                // helper != null
                boolean helperJavaLangObjectNull = false;



                helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {


                    helper.toggleScreenMode();
                }
                break;
            }
            // layoutTwo's click calls toggleFadeMode, and its selected state is bound to fadeOn.
            case 7: {
                // localize variables for thread safety
                // helper
                app.flashlight.FlashlightController helper = mHelper;
                // helper != null
                boolean helperJavaLangObjectNull = false;



                helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {


                    helper.toggleFadeMode();
                }
                break;
            }
            // layoutSeven's click calls toggleStrobo; stroboOn drives both its selected state and
            // mboundView16's tint.
            case 8: {
                // localize variables for thread safety
                // helper
                app.flashlight.FlashlightController helper = mHelper;
                // helper != null
                boolean helperJavaLangObjectNull = false;



                helperJavaLangObjectNull = (helper) != (null);
                if (helperJavaLangObjectNull) {


                    helper.toggleStrobo();
                }
                // The break keeps this case from falling into the end of the switch; a sourceId
                // above 8 matches no case, so nothing is called.
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
