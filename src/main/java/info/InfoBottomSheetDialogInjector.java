package info;

/**
 * The object from generatedComponent() is cast to this to fill InfoBottomSheetDialog's fields.
 */
public interface InfoBottomSheetDialogInjector {
    void injectInfoBottomSheetDialog(InfoBottomSheetDialog infoBottomSheetDialog);
}
