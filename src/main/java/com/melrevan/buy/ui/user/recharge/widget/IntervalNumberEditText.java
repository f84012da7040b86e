/*
 * Text field for codes that shows its content in space-separated groups of numInterval characters
 * and hands callers the plain text without spaces. An input filter and a key listener restrict
 * typing to digits, or to digits and ASCII letters when numberOnly is false. After each change a
 * text watcher regroups the text through setTextContent, which also enforces maxLength, and
 * reports the stripped text to OnIntervalEditTextWatcher. formattedText keeps the last grouped
 * text so the watcher can recognise its own rewrites. Copy and cut put the text on the clipboard
 * without spaces, and a paste is taken only if it matches the regex and one of the allowed
 * lengths.
 */
package com.melrevan.buy.ui.user.recharge.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;

import com.melrevan.android.common.toast.ToastUtils;
import com.melrevan.android.framework.api.utils.HostUtils;
import com.melrevan.android.tools.utils.ClipBoardUtils;
import com.melrevan.android.tools.utils.ValidationUtils;
import com.melrevan.android.ui.edittext.ClearEditText;

public class IntervalNumberEditText extends ClearEditText {

    /**
     * Group size; setNumInterval ignores values of zero or less.
     */
    private int numInterval = 4;
    /**
     * Counts characters without separators and is enforced in setTextContent.
     */
    private int maxLength = 12;//最大12位数字
    /**
     * Last text this field grouped; onTextChanged compares against it to spot its own setText
     * calls, and afterTextChanged uses it to place the cursor.
     */
    public String formattedText;
    /**
     * Lengths allowed for pasted text; null until setLengths is called.
     */
    private int[] lengths;
    public OnIntervalEditTextWatcher watcher;
    public boolean numberOnly = true;

    public void setInputTypeOnlySupportNumber(boolean supportNumberOnly) {
        this.numberOnly = supportNumberOnly;
    }

    public IntervalNumberEditText(Context context) {
        this(context, null);
    }

    public IntervalNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        //只能输入数字，字母的过滤
        setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    // Rejects the whole inserted chunk by returning an empty string if any one
                    // character is outside the allowed set. The space is allowed so the field's
                    // own grouped text gets through.
                    String output = source.toString();
                    String filterStr = getFilterStr();

                    for (int i = 0; i < output.length(); i++) {
                        String s = String.valueOf(output.charAt(i));
                        if (!filterStr.contains(s)) {
                            return "";
                        }
                    }
                    return output;
                }
        });

        //限制键盘可输入的字符
        setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                // Unlike the filter set, this has no space, so the keyboard cannot type a
                // separator.
                String filterStr = getKeyFilterStr();
                return filterStr.toCharArray();
            }

            @Override
            public int getInputType() {
                // Reports the text input class, so a text keyboard is used even though the
                // accepted characters are restricted.
                return InputType.TYPE_CLASS_TEXT;
            }
        });

        //监听文本变化，增加分隔符
        addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Does no formatting once the host context is no longer alive.
                if (!HostUtils.isHostAlive(getContext()))
                    return;

                if (TextUtils.isEmpty(s)) {
                    formattedText = ""; // cleared: the old grouping no longer applies
                    return;
                }

                // Stops re-entry: the setText inside setTextContent runs this method again, and
                // the regrouped text then equals formattedText.
                if (addSeparator(s.toString(), ' ', numInterval).equalsIgnoreCase(formattedText)) {
                    return;
                }

                // With an interval of 4, typing a ninth character after 'ABCD EFGH' gives 'ABCD
                // EFGHI', which is regrouped to 'ABCD EFGH I'. Because it differs, setText runs;
                // when the text is already grouped, isFilled=true only records it.
                String content = addSeparator(s.toString(), ' ', numInterval);
                if (!s.toString().equalsIgnoreCase(content)) {
                    setTextContent(content, false);
                } else {
                    setTextContent(content, true);
                }

                if (watcher != null) {
                    // Reports the grouped text with the spaces removed.
                    watcher.onTextChange(stripSeparator(formattedText, " "));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                //光标移动到最末尾
                try {
                    // Keeps the cursor at the end of the text; the catch absorbs an out-of-range
                    // position when formattedText and the field differ in length.
                    if (!TextUtils.isEmpty(formattedText)) {
                        setSelection(formattedText.length());
                    } else {
                        setSelection(s.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Empty text is reported as an empty string, because stripSeparator would return
                // null for it.
                if (TextUtils.isEmpty(s.toString())) {
                    if (watcher != null) {
                        watcher.onTextChange("");
                    }
                } else {
                    if (watcher != null) {
                        watcher.onTextChange(stripSeparator(formattedText, " "));
                    }
                }
            }
        });
    }

    public void setNumInterval(int numInterval) {
        if (numInterval > 0) {
            this.numInterval = numInterval;
        }
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setLengths(int[] lengths) {
        this.lengths = lengths;
    }

    public void setOnIntervalEditTextWatcher(OnIntervalEditTextWatcher watcher) {
        this.watcher = watcher;
    }

    private String getFilterStr() {
        // Characters accepted by the input filter; it includes the space separator, unlike
        // getKeyFilterStr.
        return numberOnly ? "1234567890 " : "1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ ";
    }

    private String getKeyFilterStr() {
        return numberOnly ? "1234567890" : "1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    }

    public void setTextContent(String text) {
        // Always rewrites the field, because isFilled is false.
        setTextContent(text, false);
    }

    public void setTextContent(String text, boolean isFilled) {
        formattedText = text;
        // Length is counted without spaces. Over the limit, the spaces are dropped and the text is
        // cut to maxLength and set, after which the watcher regroups it; for example, with a limit
        // of 21 a 24-character code keeps its first 21 characters.
        if (stripSeparator(formattedText, String.valueOf(' ')).length() > maxLength) {
            formattedText = stripSeparator(formattedText, " ");
            formattedText = formattedText.substring(0, maxLength);
            setText(formattedText);
        } else if (!isFilled) {
            setText(formattedText);
        }
    }

    public String getTextContent() {
        // Returns null, not an empty string, when the field is empty.
        return stripSeparator(getEditableText().toString(), " ");
    }


    @Override
    public boolean onTextContextMenuItem(int id) {
        String pastedText;
        // A valid clip replaces the whole text instead of being inserted at the cursor. An invalid
        // one shows a toast and is discarded, and the event is consumed either way. With no
        // clipboard service or no clip, the default paste runs.
        if (id == android.R.id.paste) {
            //editText 的粘贴事件
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null && clipboardManager.getPrimaryClip() != null) {
                //获取剪切板内容
                ClipData clip = clipboardManager.getPrimaryClip();
                // Only the first item is read; an item with no text becomes an empty string.
                ClipData.Item item = clip.getItemAt(0);
                CharSequence pasteText = item.getText();
                pastedText = TextUtils.isEmpty(pasteText) ? "" : pasteText.toString();
                boolean isValid = isValidPastedText(pastedText);
                if (isValid) {
                    setTextContent(pastedText);
                }
                return true;//消费掉这个事件，不再执行super的事件
            }
        } else if (id == android.R.id.cut) {
            //editText 的剪切事件,先由父类把选中内容放到粘贴板上，再去掉其中的分隔符
            super.onTextContextMenuItem(id);
            // The parent has already put the selection, spaces included, on the clipboard; it is
            // read back and replaced with a copy that has no spaces.
            String textContent = ClipBoardUtils.getCLipBoardContent(getContext());
            ClipBoardUtils.copy2ClipBoard(getContext(), stripSeparator(textContent, " "));
            return true;
        } else if (id == android.R.id.copy) {
            //editText 的复制事件,这里要获取父类动作执行完成后，设置在粘贴板上的内容
            super.onTextContextMenuItem(id);
            // Same round trip as for cut.
            String textContent = ClipBoardUtils.getCLipBoardContent(getContext());
            ClipBoardUtils.copy2ClipBoard(getContext(), stripSeparator(textContent, " "));
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    private boolean isValidPastedText(String pastedText) {
        // Checks the text against getRegularStr and the lengths given to setLengths.
        boolean isValid = ValidationUtils.checkedContentAndLength(pastedText, getRegularStr(), lengths);
        if (!isValid) {
            ToastUtils.showToast("格式错误，请扫描正确的券码");
        }
        return isValid;
    }

    public String getRegularStr() {
        // The digit pattern also matches an empty string; the alphanumeric pattern needs at least
        // one character.
        return numberOnly ? "^[0-9]*$" : "^[A-Za-z0-9]+$";
    }

    public interface OnIntervalEditTextWatcher {

        void onTextChange(String content);
    }

    /**
     * Returns null for empty input, and returns the input unchanged when it is no longer than
     * interval. This check runs before stripping, so '12 3' comes back with its space. Otherwise
     * existing separators are removed and one is placed before every interval-th character, so
     * '123456789' becomes '1234 5678 9', with no separator at the end.
     */
    String addSeparator(String content, char separator, int interval) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        //如果长度小于等于间隔，直接返回
        if (content.length() <= interval) {
            return content;
        }

        //去除已有的隔符
        String original = stripSeparator(content, String.valueOf(separator));

        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < original.length(); i++) {
            char c = original.charAt(i);
            //插入分隔符，第一个不用插入，最后结尾不需要插入
            if (i > 0 && i % interval == 0) {//没有空格，直接插入，防止重复插入
                if (c != separator) {
                    buf.append(separator);
                    buf.append(c);
                }
            } else {
                buf.append(c);
            }
        }
        return buf.toString();
    }

    /**
     * replaceAll treats stripped as a regular expression, and a single space matches literally;
     * empty input returns null.
     */
    String stripSeparator(String original, String stripped) {
        if (TextUtils.isEmpty(original)) {
            return null;
        }
        return original.replaceAll(stripped, "");
    }
}
