package rules;

import app.rules.BusinessRuleBottomSheetDialog;

/** What the fragment component fills in the business rule dialog. */
public interface BusinessRuleInjector {
    void injectBusinessRuleBottomSheetDialog(BusinessRuleBottomSheetDialog dialog);
}
