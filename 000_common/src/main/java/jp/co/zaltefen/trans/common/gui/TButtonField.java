/*
 * Compound lookup control laid out in one GridBag row: a button, a code text field and a read-only
 * name field. Pressing space in an active code field clicks the button. Most setters forward to
 * one or more of the three parts, so enabling, tab number and tab exclusion apply to the parts
 * together.
 */
package jp.co.zaltefen.trans.common.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.InputVerifier;

/**
 * ボタン付き入力フィールド: 参照ボタン、コード入力、名称表示(notice).
 * コード入力で空白キーを押すと参照ボタンを押す.
 */
public class TButtonField extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 参照ボタン */
	protected TButton button = new TButton();

	/** コード入力 */
	protected TTextField field = new TTextField();

	/** 名称表示 */
	protected TTextField notice = new TTextField();

	/**
	 * コンストラクタ
	 */
	public TButtonField() {
		super(new GridBagLayout());
		// The name field is display-only by default; setNoticeEditable can make it editable.
		notice.setEditable(false);
		field.setAllowedSpace(false);
		field.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				// Space clicks the button only when the field is enabled and editable and the
				// button is enabled and visible. The key event is not consumed here.
				if (e.getKeyCode() == KeyEvent.VK_SPACE && TGuiUtil.isActive(field) && button.isEnabled()
						&& button.isVisible()) {
					// Collapses any selection in the code text before the click.
					field.select(0, 0);
					button.doClick();
				}
			}
		});
		add(button, new GridBagConstraints());
		add(field, new GridBagConstraints());
		add(notice, new GridBagConstraints());
		// Default widths are 80, 80 and 150 pixels, each 20 pixels high; the size setters replace
		// them.
		setButtonSize(80);
		setFieldSize(80);
		setNoticeSize(150);
	}

	/**
	 * @return 参照ボタン
	 */
	public TButton getButton() {
		return button;
	}

	/**
	 * @return コード入力
	 */
	public TTextField getField() {
		return field;
	}

	/**
	 * @return 名称表示
	 */
	public TTextField getNotice() {
		return notice;
	}

	/**
	 * ボタンの表示文字を単語IDで設定する.
	 * 
	 * @param id 単語ID
	 */
	@Override
	public void setLangMessageID(String id) {
		button.setLangMessageID(id);
	}

	@Override
	public String getLangMessageID() {
		return button.getLangMessageID();
	}

	/**
	 * @param text ボタンの文字
	 */
	public void setButtonText(String text) {
		button.setText(text);
	}

	/**
	 * @return ボタンの文字
	 */
	public String getButtonText() {
		return button.getText();
	}

	/**
	 * @param width ボタンの幅
	 */
	public void setButtonSize(int width) {
		TGuiUtil.setComponentSize(button, new Dimension(width, 20));
	}

	/**
	 * @param width コード入力の幅
	 */
	public void setFieldSize(int width) {
		TGuiUtil.setComponentSize(field, new Dimension(width, 20));
	}

	/**
	 * @param width 名称表示の幅
	 */
	public void setNoticeSize(int width) {
		TGuiUtil.setComponentSize(notice, new Dimension(width, 20));
	}

	/**
	 * @param length コードの最大文字数
	 */
	public void setMaxLength(int length) {
		field.setMaxLength(length);
	}

	/**
	 * @param length 名称の最大文字数
	 */
	public void setNoticeMaxLength(int length) {
		notice.setMaxLength(length);
	}

	/**
	 * @param bool true: コード入力でIMEを使う
	 */
	public void setImeMode(boolean bool) {
		field.setImeMode(bool);
	}

	/**
	 * @return コード(null にならない)
	 */
	public String getValue() {
		return field.getValue();
	}

	/**
	 * @param value コード
	 */
	public void setValue(String value) {
		field.setValue(value);
	}

	/**
	 * @return 名称(null にならない)
	 */
	public String getNoticeValue() {
		return notice.getValue();
	}

	/**
	 * @param value 名称
	 */
	public void setNoticeValue(String value) {
		notice.setValue(value);
	}

	/**
	 * @return コードが未入力か
	 */
	public boolean isEmpty() {
		return field.isEmpty();
	}

	/**
	 * コードと名称を空にする.
	 */
	public void clear() {
		field.setValue("");
		notice.setValue("");
	}

	/**
	 * @return フォーカスを得た時からコードが変わったか
	 */
	public boolean isValueChanged() {
		return field.isValueChanged();
	}

	/**
	 * 前回値をクリアする.
	 */
	public void clearOldText() {
		field.clearOldText();
	}

	/**
	 * コード入力にフォーカスを移す.
	 */
	public void requestTextFocus() {
		field.requestFocus();
	}

	/**
	 * @param bool コード入力とボタンの可否
	 */
	public void setEditable(boolean bool) {
		field.setEditable(bool);
		button.setEnabled(bool);
	}

	/**
	 * @param bool コード入力とボタンの可否
	 */
	public void setEditable(Boolean bool) {
		// Unboxing means a null Boolean throws NullPointerException.
		setEditable(bool.booleanValue());
	}

	/**
	 * @return コード入力が編集可か
	 */
	public boolean isEditable() {
		return field.isEditable();
	}

	/**
	 * @param bool 編集モード(コード入力とボタンの可否)
	 */
	public void setEditMode(boolean bool) {
		// Edit mode is the same as setEditable: it switches the code field and the button together
		// and leaves the name field as it is.
		setEditable(bool);
	}

	/**
	 * @param bool ボタンの可否
	 */
	public void setButtonEnabled(boolean bool) {
		button.setEnabled(bool);
	}

	/**
	 * @param bool 名称を編集可にするか
	 */
	public void setNoticeEditable(boolean bool) {
		notice.setEditable(bool);
	}

	/**
	 * @param bool 名称表示の有効/無効
	 */
	public void setNoticeEnabled(boolean bool) {
		notice.setEnabled(bool);
	}

	/**
	 * @param listener ボタンのリスナ
	 */
	public void addButtonActionListener(ActionListener listener) {
		button.addActionListener(listener);
	}

	/**
	 * @param listener コード入力のフォーカスリスナ
	 */
	public void addTextFocusListener(FocusListener listener) {
		field.addFocusListener(listener);
	}

	@Override
	public void setInputVerifier(InputVerifier verifier) {
		// The verifier goes on the code field rather than the panel, because the field is the part
		// that holds focus and is checked when focus leaves it.
		field.setInputVerifier(verifier);
	}

	@Override
	public void setEnabled(boolean bool) {
		// Disabling reaches all three parts as well as the panel itself.
		super.setEnabled(bool);
		button.setEnabled(bool);
		field.setEnabled(bool);
		notice.setEnabled(bool);
	}

	@Override
	public void setTabControlNo(int no) {
		// All parts get the same number, and TabControlPolicy then orders them by their positions
		// on screen.
		super.setTabControlNo(no);
		button.setTabControlNo(no);
		field.setTabControlNo(no);
		notice.setTabControlNo(no);
	}

	@Override
	public void setTabEnabled(boolean bool) {
		// TabControlPolicy already excludes the children of a panel whose tab flag is off, since
		// it checks every ancestor. Setting the flag on the parts keeps their own isTabEnabled
		// answers consistent with the panel.
		super.setTabEnabled(bool);
		button.setTabEnabled(bool);
		field.setTabEnabled(bool);
		notice.setTabEnabled(bool);
	}
}
