/*
 * Base for controllers: keeps the Android context and a model object for subclasses to read.
 */
package app.flashlight;

import android.content.Context;

public abstract class BaseController {
    
    protected final Context context;
    protected Object model;
    
    public BaseController(Context context, Object model) {
        
        this.context = context;
        this.model = model;
    
    }
}
