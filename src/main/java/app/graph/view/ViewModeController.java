/*
 * Keeps one current EditMode attached to whichever GraphView the ControllerHost shows, with a
 * stack for temporary modes. switchMode detaches the old mode from the view, fires a "Mode"
 * property change, then attaches the new mode. When the controller's current view changes, the
 * mode moves to the new view, or waits detached if that view is not a GraphView. pushMode saves
 * the current mode for popMode to restore; setMode discards every saved mode.
 */
package app.graph.view;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Stack;

import app.graph.base.ListenerSet;
import app.graph.base.ModeListeners;

public class ViewModeController implements ModeHost {

    /**
     * Holds earlier modes for popMode; it can hold null if pushMode is called before any mode was
     * set.
     */
    private Stack modeStack;
    private EditMode mode;
    private GraphView view;
    private ModeListeners modeListeners;
    protected ControllerHost controller;
    private PropertyChangeSupport propertySupport;

    public ViewModeController() {
        this.modeStack = new Stack();
        this.mode = null;
        this.modeListeners = new ModeListeners();
        this.propertySupport = new PropertyChangeSupport(this);
    }

    public ViewModeController(ControllerHost context) {
        this();
        this.setController(context);
    }

    public ControllerHost getController() {
        return this.controller;
    }

    public void setController(ControllerHost context) {
        if (this.controller != null) {
            this.detachController();
        }
        if (context != null) {
            context.addViewListener(this);
            this.controller = context;
            // The view is cleared first, so a current view that is not a GraphView leaves it null
            // and the mode detached.
            this.view = null;
            View current = context.getCurrentView();
            if (current != null && current instanceof GraphView) {
                this.view = (GraphView)current;
            }
            // An existing mode is attached to the new controller's view only when both are
            // present.
            if (this.view != null && this.mode != null) {
                this.switchMode(this.mode);
            }
        }
    }

    public void detachController() {
        this.controller.removeViewListener(this);
        this.controller = null;
        if (this.view != null && this.mode != null) {
            this.view.removeViewMode(this.mode);
        }
        this.view = null;
    }

    @Override
    public void popMode() {
        // Popping an empty stack throws EmptyStackException. A popped null switches to no mode,
        // and activateMode then does nothing.
        EditMode old = (EditMode)this.modeStack.pop();
        this.switchMode(old);
    }

    @Override
    public void pushMode(EditMode newMode) {
        // The mode is marked as pushed before it is activated.
        newMode.setPushed(true);
        this.modeStack.push(this.mode);
        this.switchMode(newMode);
    }

    @Override
    public void setMode(EditMode newMode) {
        this.modeStack.clear();
        this.switchMode(newMode);
    }

    protected void switchMode(EditMode newMode) {
        if (this.mode != null) {
            ViewModeController.deactivateMode(this.view, this.mode);
        }
        // The change is fired before the assignment, so listeners see old and new values.
        // PropertyChangeSupport fires nothing when the two are equal and non-null.
        this.propertySupport.firePropertyChange("Mode", this.mode, newMode);
        this.mode = newMode;
        ViewModeController.activateMode(this.view, this.mode);
    }

    public EditMode getMode() {
        return this.mode;
    }

    @Override
    public void addModeListener(EditMode listener) {
        this.modeListeners.append(listener);
    }

    @Override
    public void removeModeListener(EditMode listener) {
        this.modeListeners.remove(listener);
    }

    @Override
    public ListenerSet getModeListeners() {
        return this.modeListeners.cursor();
    }

    @Override
    public void currentViewChanged(View newView) {
        // deactivateMode ignores a null view, so this is harmless before any view was known.
        ViewModeController.deactivateMode(this.view, this.mode);
        if (newView instanceof GraphView) {
            this.view = (GraphView)newView;
            ViewModeController.activateMode(this.view, this.mode);
            // The method returns after attaching the mode to a GraphView unless
            // LayoutGraph.controlFlag is set. Any other view clears the field, so later mode
            // switches only record the mode.
            if (!LayoutGraph.controlFlag) {
                return;
            }
        }
        this.view = null;
    }

    protected static void activateMode(GraphView view, EditMode mode) {
        if (view != null && mode != null) {
            // The mode learns its view before it is added to the view's modes.
            mode.setActiveView(view);
            view.addViewMode(mode);
        }
    }

    protected static void deactivateMode(GraphView view, EditMode mode) {
        if (view == null) {
            return;
        }
        view.removeViewMode(mode);
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        this.propertySupport.addPropertyChangeListener(listener);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        this.propertySupport.removePropertyChangeListener(listener);
    }
}
