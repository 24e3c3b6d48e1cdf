/*
 * Fills a two-entry combo, 新規 then 中古, and converts between its selected index and a division code
 * where 1 means 新規 and 2 means 中古.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaNewUsedComboBox;

public class TFaNewUsedComboBoxCtrl {

	private TFaNewUsedComboBox cbo;

	private List<NewUserElement> list;

	/**
	 * @param cbo
	 */
	public TFaNewUsedComboBoxCtrl(TFaNewUsedComboBox cbo) {
		this.cbo = cbo;
		// The entries exist as soon as the controller is constructed.
		this.setCombo();
	}

	private void setCombo() {
		list = new ArrayList<NewUserElement>();

		int i = 0;
		// Insertion order decides combo position: 新規 at index 0, 中古 at index 1.
		list.add(new NewUserElement(i, "新規"));
		list.add(new NewUserElement(i, "中古"));

		for (NewUserElement bean : list) {
			this.cbo.getComboBox().addItem(bean.getElementName());
		}
	}

	/**
	 * 選択された新規中古区分
	 * 
	 * @return 1:新規、2:中古
	 */
	public int getSelectedUsedKbn() {
		// Any index other than 0 yields 2.
		if (this.cbo.getComboBox().getSelectedIndex() == 0) {
			return 1;
		} else {
			return 2;
		}
	}

	/**
	 * 新規中古区分から選択するインデックスを選ぶ
	 * 
	 * @param usedKbn 1:新規、それ以外:中古
	 */
	public void setSelectedUsedKbn(int usedKbn) {
		// Example: 1 selects index 0, while 0, 2 or any other value selects index 1.
		if (1 == usedKbn) {
			this.cbo.setSelectedIndex(0);
		} else {
			this.cbo.setSelectedIndex(1);
		}
	}

	class NewUserElement {

		// インデクス
		int index = 0;

		// 部品名
		String elementName = null;

		/**
		 * @param index
		 * @param elementName
		 */
		public NewUserElement(int index, String elementName) {
			this.index = index;
			this.elementName = elementName;
		}

		/**
		 * @return elementName
		 */
		public String getElementName() {
			return elementName;
		}

		/**
		 * @param elementName 設定する elementName
		 */
		public void setElementName(String elementName) {
			this.elementName = elementName;
		}

		/**
		 * @return index
		 */
		public int getIndex() {
			return index;
		}

		/**
		 * @param index 設定する index
		 */
		public void setIndex(int index) {
			this.index = index;
		}
	}

}
