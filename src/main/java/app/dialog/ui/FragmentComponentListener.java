package app.dialog.ui;

// Implemented by the generated component; called once with the attached fragment.
public interface FragmentComponentListener {
    void onComponentCreated(ComposeDialogFragment component);
}
