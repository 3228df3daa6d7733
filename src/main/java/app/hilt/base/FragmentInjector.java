package app.hilt.base;

/**
 * Implemented by the component from generatedComponent(); injectIfNecessary casts to it to inject the sheet.
 */
public interface FragmentInjector  {
  void inject(JalveDorInfoSheet fragment);
}
