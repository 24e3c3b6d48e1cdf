/*
 * Combo box whose items can be TTextValue pairs: the list shows the text, and callers work with
 * the value. getSelectedItem reports the text, getSelectedItemValue reports the value, and
 * setSelectedItemValue selects an item by its value.
 */
package jp.co.zaltefen.trans.common.gui;

import javax.swing.JComboBox;

/**
 * コンボボックス. 項目は表示文字と値の組(TTextValue)で持てる.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class TComboBox extends JComboBox implements TInterfaceTabControl {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * 表示文字と値の組. toString は表示文字.
	 */
	public static class TTextValue implements java.io.Serializable {

		/** serialVersionUID */
		private static final long serialVersionUID = 1L;

		/** 値 */
		private final Object value;

		/** 表示文字 */
		private final String text;

		/**
		 * @param value 値
		 * @param text 表示文字
		 */
		public TTextValue(Object value, String text) {
			this.value = value;
			this.text = text;
		}

		/**
		 * @return 値
		 */
		public Object getValue() {
			return value;
		}

		/**
		 * @return 表示文字
		 */
		public String getText() {
			return text;
		}

		@Override
		public String toString() {
			// A null text renders as an empty string.
			return text == null ? "" : text;
		}
	}

	/**
	 * 項目を追加する.
	 * 
	 * @param value 値
	 * @param text 表示文字
	 */
	public void addTextValueItem(Object value, String text) {
		addItem(new TTextValue(value, text));
	}

	/**
	 * 値と表示文字の組を項目にする(Map の順).
	 * 
	 * @param map 値 → 表示文字
	 */
	public void setModel(java.util.Map<?, String> map) {
		// The new model replaces all current items. Entries follow the map's iteration order, so a
		// LinkedHashMap or TreeMap gives a fixed order.
		javax.swing.DefaultComboBoxModel model = new javax.swing.DefaultComboBoxModel();
		for (java.util.Map.Entry<?, String> e : map.entrySet()) {
			model.addElement(new TTextValue(e.getKey(), e.getValue()));
		}
		setModel(model);
	}

	/**
	 * @return 選択項目(TTextValue は表示文字)
	 */
	@Override
	public Object getSelectedItem() {
		Object item = super.getSelectedItem();
		// Overridden to return the text, so code that reads the selection through getSelectedItem
		// sees the display string rather than the pair.
		return item instanceof TTextValue ? item.toString() : item;
	}

	/**
	 * @return 選択項目の値(TTextValue でなければ項目そのもの)
	 */
	public Object getSelectedItemValue() {
		// Reads the model directly to get the pair itself, bypassing the text-only override above.
		Object item = getModel().getSelectedItem();
		return item instanceof TTextValue ? ((TTextValue) item).getValue() : item;
	}

	/**
	 * @return 選択項目(TTextValue なら表示文字と値の組: 表の升に置くと表示文字が見え、値は getValue で引く. 無ければ "")
	 */
	public Object getSelectedTextValue() {
		Object item = getModel().getSelectedItem();
		return item == null ? "" : item;
	}

	/**
	 * 値が一致する項目を選択する.
	 * 
	 * @param value 値
	 */
	public void setSelectedItemValue(Object value) {
		for (int i = 0; i < getItemCount(); i++) {
			Object item = getItemAt(i);
			Object v = item instanceof TTextValue ? ((TTextValue) item).getValue() : item;
			// A match is null against null, equals, or equal toString forms, so Integer 1 selects
			// an item whose value is "1". The first match wins; with no match the selection is
			// left unchanged.
			if (v == null ? value == null : (v.equals(value) || (value != null && v.toString().equals(value.toString())))) {
				setSelectedIndex(i);
				return;
			}
		}
	}

	public int getTabControlNo() {
		return TGuiUtil.getTabControlNo(this);
	}

	public void setTabControlNo(int no) {
		TGuiUtil.setTabControlNo(this, no);
	}

	public boolean isTabEnabled() {
		return TGuiUtil.isTabEnabled(this);
	}

	public void setTabEnabled(boolean bool) {
		TGuiUtil.setTabEnabled(this, bool);
	}
}
