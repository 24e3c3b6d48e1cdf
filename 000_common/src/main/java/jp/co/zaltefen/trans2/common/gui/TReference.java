/*
 * A lookup field made of a reference button or a label, a code text field and a read-only name
 * field. The custom LeftToRight layout places the visible parts at their preferred widths. The
 * constructor runs initComponents and then allocateComponents, so overrides of these in a subclass
 * run before that subclass's own field initializers. Clearing and callbacks go through the
 * controller that the subclass supplies from getController.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;

/**
 * 参照フィールド: ボタン(またはラベル)、コード、名称. コードの検証と参照ダイアログはコントローラが行う.
 */
public abstract class TReference extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 先頭の部品の種類 */
	public enum TYPE {
		/** 参照ボタン */
		BUTTON,
		/** ラベル */
		LABEL
	}

	/** 高さ */
	protected static final int HEIGHT = 20;

	/** 部品の間隔 */
	protected static final int GAP = 2;

	/** 参照ボタン */
	public TButton btn;

	/** ラベル */
	public TLabel lbl;

	/** コード */
	public TTextField code;

	/** 名称 */
	public TTextField name;

	/** 先頭の部品の種類 */
	protected TYPE type;

	/** ボタン(ラベル)の幅 */
	protected int buttonSize = 80;

	/** コードの幅 */
	protected int codeSize = 75;

	/** 名称の幅 */
	protected int nameSize = 150;

	/**
	 * 見えている部品を推奨の幅で左から並べる配置
	 */
	protected static class LeftToRight implements LayoutManager {

		public void addLayoutComponent(String name, Component comp) {
			// 何もしない
		}

		public void removeLayoutComponent(Component comp) {
			// 何もしない
		}

		public Dimension preferredLayoutSize(Container parent) {
			int width = 0;
			for (Component comp : parent.getComponents()) {
				if (comp.isVisible()) {
					// The gap is added only between visible parts: 80, 75 and 150 give
					// 80+2+75+2+150 = 309.
					width += (width > 0 ? GAP : 0) + comp.getPreferredSize().width;
				}
			}
			// The height is fixed at 20 whatever the children prefer.
			return new Dimension(width, HEIGHT);
		}

		public Dimension minimumLayoutSize(Container parent) {
			return preferredLayoutSize(parent);
		}

		public void layoutContainer(Container parent) {
			int x = 0;
			for (Component comp : parent.getComponents()) {
				if (comp.isVisible()) {
					int width = comp.getPreferredSize().width;
					// Each part takes the container's actual height, not HEIGHT, so a taller panel
					// stretches the fields.
					comp.setBounds(x, 0, width, parent.getHeight());
					x += width + GAP;
				}
			}
		}
	}

	/**
	 * コンストラクタ(参照ボタン)
	 */
	public TReference() {
		this(TYPE.BUTTON);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param type 先頭の部品の種類
	 */
	public TReference(TYPE type) {
		super(new LeftToRight());
		// A null type falls back to the button.
		this.type = type == null ? TYPE.BUTTON : type;
		initComponents();
		allocateComponents();
	}

	/**
	 * 部品の生成
	 */
	protected void initComponents() {
		btn = new TButton();
		lbl = new TLabel();
		code = new TTextField();
		name = new TTextField();
	}

	/**
	 * 部品の配置
	 */
	protected void allocateComponents() {
		lbl.setHorizontalAlignment(TLabel.RIGHT);
		// Runs after initComponents, so the code field exists; subclasses change the limit by
		// overriding getCodeLength.
		code.setMaxLength(getCodeLength());
		name.setEditable(false);
		name.setFocusable(false);
		// Only one of btn and lbl is added to the panel; the other is created but never shown.
		add(type == TYPE.LABEL ? lbl : btn);
		add(code);
		add(name);
		layoutComponents();
	}

	/**
	 * 幅に合わせて並べる
	 */
	protected void layoutComponents() {
		btn.setPreferredSize(new Dimension(buttonSize, HEIGHT));
		lbl.setPreferredSize(new Dimension(buttonSize, HEIGHT));
		code.setPreferredSize(new Dimension(codeSize, HEIGHT));
		name.setPreferredSize(new Dimension(nameSize, HEIGHT));
		// The panel size matches the layout sum: 309 by 20 with the default widths.
		Dimension size = new Dimension(buttonSize + GAP + codeSize + GAP + nameSize, HEIGHT);
		setPreferredSize(size);
		setMinimumSize(size);
		// The new preferred sizes take effect only after the layout is redone.
		revalidate();
	}

	/**
	 * 推奨サイズを実際のサイズにもする(座標指定の配置で使うため)
	 */
	@Override
	public void setPreferredSize(Dimension size) {
		super.setPreferredSize(size);
		if (size != null) {
			setSize(size);
		}
	}

	/**
	 * @return コントローラ
	 */
	protected abstract TReferenceController getController();

	/**
	 * @return コードの最大桁数
	 */
	protected int getCodeLength() {
		return 10;
	}

	/**
	 * @param width ボタンの幅
	 */
	public void setButtonSize(int width) {
		buttonSize = width;
		layoutComponents();
	}

	/**
	 * @param width ラベルの幅
	 */
	public void setLabelSize(int width) {
		// The label shares buttonSize with the button, so it also resizes the button.
		setButtonSize(width);
	}

	/**
	 * @param width コードの幅
	 */
	public void setCodeSize(int width) {
		codeSize = width;
		layoutComponents();
	}

	/**
	 * @param width 名称の幅
	 */
	public void setNameSize(int width) {
		nameSize = width;
		layoutComponents();
	}

	/**
	 * @return コード
	 */
	public String getCode() {
		return code.getValue();
	}

	/**
	 * @param value コード
	 */
	public void setCode(String value) {
		code.setValue(value);
	}

	/**
	 * @return 名称
	 */
	public String getNames() {
		return name.getValue();
	}

	/**
	 * @param value 名称
	 */
	public void setNames(String value) {
		name.setValue(value);
	}

	/**
	 * @return コードが未入力か
	 */
	public boolean isEmpty() {
		return code.isEmpty();
	}

	/**
	 * @return フォーカスを得た時からコードが変わったか
	 */
	public boolean isValueChanged() {
		return code.isValueChanged();
	}

	/**
	 * コード、名称、エンティティをクリアする
	 */
	public void clear() {
		// Delegates to the controller, which also drops the entity it holds.
		getController().clear();
	}

	/**
	 * コードにフォーカスを移す
	 */
	public void requestTextFocus() {
		code.requestFocus();
	}

	/**
	 * @param editable 入力可能か
	 */
	public void setEditable(boolean editable) {
		code.setEditable(editable);
		// Toggles the button even when the label is the part that is shown.
		btn.setEnabled(editable);
	}

	/**
	 * @return 入力可能か
	 */
	public boolean isEditable() {
		return code.isEditable();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		btn.setEnabled(enabled);
		// The name field is left alone because it is never editable.
		code.setEnabled(enabled);
	}

	/**
	 * @param listener 値が決まった後のリスナ
	 */
	public void addCallBackListener(TCallBackListener listener) {
		getController().addCallBackListener(listener);
	}

	@Override
	public void setTabControlNo(int no) {
		code.setTabControlNo(no);
		btn.setTabControlNo(no);
	}
}
