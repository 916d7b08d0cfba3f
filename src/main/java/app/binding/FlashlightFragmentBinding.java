/*
 * Holds typed references to the views of one fragment layout, together with two bindable
 * variables: a view model and a controller. The constructor receives every view already resolved
 * and stores each in a public final field, so callers reach views by field rather than by lookup.
 * setViewModel and setHelper are left to a subclass. Their values have two protected fields, which
 * nothing in this class assigns.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.flashlight.FlashlightController;
import com.renrera.phoenix.flashlight.controller.view_model.FlashlightFragmentViewModel;

/**
 * Abstract because setViewModel and setHelper have no body here, so only a subclass can be
 * created.
 */
public abstract class FlashlightFragmentBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Every view field is final and set once in the constructor, so a binding keeps the same view
     * objects for its whole life.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

    public final androidx.constraintlayout.widget.Guideline guidelineTop;

    public final androidx.constraintlayout.widget.Guideline guidelineBottom;

    public final android.widget.ImageButton imageButtonOne;

    public final android.widget.ImageButton imageButtonTwo;

    public final android.widget.Button buttonOne;

    public final android.widget.Button buttonTwo;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutOne;

    public final android.widget.FrameLayout frameContainer;

    public final android.widget.Button buttonThree;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutTwo;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutThree;

    public final androidx.constraintlayout.widget.ConstraintLayout layoutFour;

    public final androidx.constraintlayout.widget.Guideline guidelineLeft;

    public final androidx.constraintlayout.widget.Guideline guidelineRight;

    public final androidx.constraintlayout.widget.Guideline guidelineAux;

    public final androidx.constraintlayout.widget.Guideline guidelineAux2;

    public final Button buttonFour;

    public final ConstraintLayout layoutFive;

    public final ConstraintLayout layoutSix;

    public final Button buttonFive;

    public final Button buttonSix;

    public final ConstraintLayout layoutSeven;

    public final ConstraintLayout layoutEight;

    public final Guideline guidelineLower;

    public final Guideline guidelineLowest;

    public final ConstraintLayout layoutNine;

    /**
     * Never assigned in this class, so it stays null unless a subclass sets it.
     */
    protected FlashlightFragmentViewModel mViewModel;

    /**
     * Like mViewModel, left null here and filled only by subclass code.
     */
    protected FlashlightController mHelper;

    protected FlashlightFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout mainLayout, androidx.constraintlayout.widget.Guideline guidelineTop, androidx.constraintlayout.widget.Guideline guidelineBottom, android.widget.ImageButton imageButtonOne, android.widget.ImageButton imageButtonTwo, android.widget.Button buttonOne, android.widget.Button buttonTwo, androidx.constraintlayout.widget.ConstraintLayout layoutOne, android.widget.FrameLayout frameContainer, android.widget.Button buttonThree, androidx.constraintlayout.widget.ConstraintLayout layoutTwo, androidx.constraintlayout.widget.ConstraintLayout layoutThree, androidx.constraintlayout.widget.ConstraintLayout layoutFour, androidx.constraintlayout.widget.Guideline guidelineLeft, androidx.constraintlayout.widget.Guideline guidelineRight, androidx.constraintlayout.widget.Guideline guidelineAux, androidx.constraintlayout.widget.Guideline guidelineAux2, Button buttonFour, ConstraintLayout layoutFive, ConstraintLayout layoutSix, Button buttonFive, Button buttonSix, ConstraintLayout layoutSeven, ConstraintLayout layoutEight, Guideline guidelineLower, Guideline guidelineLowest, ConstraintLayout layoutNine) {
        // Binding component, root view and local field count go straight to ViewDataBinding. The
        // remaining arguments map one-to-one, in order, onto the view fields, so swapping two
        // arguments of the same type still compiles but binds the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.guidelineTop = guidelineTop;
        this.guidelineBottom = guidelineBottom;
        this.imageButtonOne = imageButtonOne;
        this.imageButtonTwo = imageButtonTwo;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.layoutOne = layoutOne;
        this.frameContainer = frameContainer;
        this.buttonThree = buttonThree;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineAux = guidelineAux;
        this.guidelineAux2 = guidelineAux2;
        this.buttonFour = buttonFour;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.layoutSeven = layoutSeven;
        this.layoutEight = layoutEight;
        this.guidelineLower = guidelineLower;
        this.guidelineLowest = guidelineLowest;
        this.layoutNine = layoutNine;
    }


    /**
     * Subclass hook for the view model variable; this class only declares it and provides
     * mViewModel as storage.
     */
    public abstract void setViewModel(FlashlightFragmentViewModel viewModel);

    /**
     * Subclass hook for the controller variable, paired with mHelper in the same way.
     */
    public abstract void setHelper(FlashlightController helper);

}
