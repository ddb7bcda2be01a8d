package com.payu.ui.view;

import android.support.v4.media.b;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import ch.qos.logback.core.net.ssl.f;

import com.payu.ui.ViewIds;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.view.fragments.ValueSelectionListener;

import java.util.regex.Pattern;

import kotlin.text.q;
import kotlin.text.u;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CardInputWatcher implements TextWatcher {
  public int previousDigitCount;
  public boolean isAmexCard;
  public int previousTextLength;
  public int groupSize;
  public char separatorChar;
  @Nullable
  public EditText editText;
  @Nullable
  public ValueSelectionListener inputListener;

  public CardInputWatcher(@NotNull EditText editText, int groupSize, char separatorChar,
                          @Nullable ValueSelectionListener inputListener) {
    this.editText = editText;
    this.groupSize = groupSize;
    this.separatorChar = separatorChar;
    this.inputListener = inputListener;
  }

  @Override
  public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    previousTextLength = s == null ? 0 : s.length();
  }

  @Override
  public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
  }

  @Override
  public final void afterTextChanged(@Nullable Editable s) {
    boolean isExpiryValue = false;
    EditText view = this.editText;
    if (view != null && view.getId() == ViewIds.etExpiry) {
      isExpiryValue = true;
    }

    if (!isExpiryValue) {
      if (s.length() > 0) {
        if (!Character.valueOf(this.separatorChar).equals('\u0000')) {
          String str = s.toString();
          String valueWithoutSpace = Pattern.compile("\\s").matcher(str).replaceAll("");
          if (this.editText != null && this.editText.getId() == ViewIds.et_add_card) {
            isAmexCard = b.l("^3[47][\\d]+", valueWithoutSpace);
          }
          String finalStr;
          if (!TextUtils.isEmpty(valueWithoutSpace) && !q.j(valueWithoutSpace.toString(), String.valueOf(this.separatorChar), true)) {
            int len = valueWithoutSpace.length();
            StringBuilder mString = new StringBuilder();
            for (int i = 0; i < len; i++) {
              int position = i + 1;
              mString.append(valueWithoutSpace.charAt(i));
              if (isAmexCard) {
                // Amex numbers get separators after the 4th and 10th digits
                if ((position == 4 || position == 10) && position != len) {
                  mString.append(this.separatorChar);
                }
              } else if (position % (this.groupSize - 1) == 0 && position != len) {
                mString.append(this.separatorChar);
              }
            }
            finalStr = mString.toString();
          } else {
            finalStr = "";
          }

          Integer iCursor;
          if (this.editText == null) {
            iCursor = null;
          } else {
            iCursor = this.editText.getSelectionStart();
          }

          if (this.editText != null) {
            this.editText.removeTextChangedListener(this);
          }

          if (this.editText != null) {
            this.editText.setText(finalStr);
          }

          Integer newLength = finalStr.length();
          if (!f.g(iCursor, newLength) && newLength > 0) {
            if (this.isAmexCard) {
              if (iCursor != null && iCursor == 5 || iCursor != null && iCursor == 12) {
                if (newLength > this.previousDigitCount) {
                  ++iCursor;
                } else if (newLength < this.previousDigitCount) {
                  --iCursor;
                }
              } else if (iCursor != null && iCursor == 15) {
                iCursor = newLength;
              }
            } else if (iCursor > 0 && iCursor % this.groupSize == 0) {
              if (newLength > this.previousDigitCount) {
                ++iCursor;
              } else if (newLength < this.previousDigitCount) {
                --iCursor;
              }
            }

            if (this.editText != null) {
              this.editText.setSelection(iCursor);
            }
          } else if (this.editText != null) {
            Editable text = this.editText.getText();
            Integer iLen = text == null ? null : text.length();
            this.editText.setSelection(iLen);
          }

          if (this.editText != null) {
            this.editText.addTextChangedListener(this);
          }

          this.previousDigitCount = newLength;
          if (this.inputListener != null) {
            ValueSelectionListener listener = this.inputListener;
            Integer editTextId;
            if (this.editText == null) {
              editTextId = null;
            } else {
              editTextId = this.editText.getId();
            }

            listener.onValueSelected(finalStr, editTextId);
          }
        } else if (this.inputListener != null) {
          ValueSelectionListener listener = this.inputListener;
          String value = s.toString();
          Integer editTextId;
          if (this.editText == null) {
            editTextId = null;
          } else {
            editTextId = this.editText.getId();
          }

          listener.onValueSelected(value, editTextId);
        }
      } else {
        this.previousDigitCount = 0;
        if (this.inputListener != null) {
          ValueSelectionListener listener = this.inputListener;
          String value = s.toString();
          Integer editTextId;
          if (this.editText == null) {
            editTextId = null;
          } else {
            editTextId = this.editText.getId();
          }

          listener.onValueSelected(value, editTextId);
        }
      }
    } else {
      if (this.editText != null) {
        this.editText.removeTextChangedListener(this);
      }

      if (this.previousTextLength > 0 && this.previousTextLength > s.length()) {
        // Text was deleted: put the separator back if it is missing
        if (-1 == u.z((CharSequence) s, "/", 0, true) && s.length() > 2) {
          String month = s.subSequence(0, 2).toString();
          if (this.isValidExpiryMonth(month)) {
            String formatted = this.addExpirySeparator(s.toString());
            if (this.editText != null) {
              this.editText.setText(formatted);
            }

            if (this.editText != null) {
              this.editText.setSelection(formatted.length());
            }
          } else if (this.editText != null) {
            Editable text = this.editText.getText();
            if (text != null) {
              text.clear();
            }
          }
        }
      } else if (s.length() == 5) {
        String month = s.subSequence(0, 2).toString();
        if (!this.isValidExpiryMonth(month)) {
          s.replace(0, 2, "");
        }
      } else if (s.length() == 3) {
        String month = s.subSequence(0, 2).toString();
        if (this.isValidExpiryMonth(month)) {
          String formatted = this.addExpirySeparator(s.toString());
          if (this.editText != null) {
            this.editText.setText(formatted);
          }

          if (this.editText != null) {
            this.editText.setSelection(formatted.length());
          }
        } else if (this.editText != null) {
          Editable text = this.editText.getText();
          if (text != null) {
            text.clear();
          }
        }
      } else if (s.length() < 3 && !this.isValidExpiryMonth(s.toString())) {
        if (this.editText != null) {
          Editable text = this.editText.getText();
          if (text != null) {
            text.clear();
          }
        }
      }

      if (this.inputListener != null) {
        ValueSelectionListener listener = this.inputListener;
        String value = String.valueOf(this.editText == null ? null : this.editText.getText());
        Integer editTextId = this.editText == null ? null : this.editText.getId();
        listener.onValueSelected(value, editTextId);
      }

      if (this.editText != null) {
        this.editText.addTextChangedListener(this);
      }
    }

  }

  @NotNull
  public final String addExpirySeparator(@NotNull String s) {
    StringBuilder builder = new StringBuilder();
    int index = 0;

    for (int length = s.length(); index < length; ++index) {
      char current = s.charAt(index);
      if (index == 2) {
        builder.append("/");
      }

      builder.append(current);
    }

    return builder.toString();
  }

  public final boolean isValidExpiryMonth(String prefixMonth) {
    Utils utils = Utils.INSTANCE;
    boolean valid = false;
    if (utils.isValidNumberFormat(prefixMonth) && prefixMonth.length() == 1) {
      if (Integer.parseInt(prefixMonth) < 2) {
        valid = true;
      }

      return valid;
    } else if (utils.isValidNumberFormat(prefixMonth) && prefixMonth.length() == 2) {
      if (Integer.parseInt(prefixMonth) > 0 && Integer.parseInt(prefixMonth) < 13) {
        valid = true;
      }

      return valid;
    } else {
      return false;
    }
  }
}
