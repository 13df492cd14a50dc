package quanovio.inputs;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Registered by Counter: after each change the EditText is redrawn, so the count follows the text.
 */
public class CounterTextWatcher implements TextWatcher {

  private final Counter counter;

  public CounterTextWatcher(Counter counter) {
    this.counter = counter;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    counter.editText.invalidate();
  }
}
