/*
 * Fills a combo box with a fixed list of depreciation methods, each pairing an int code with a
 * display label, and converts between the selected combo index and that code. The list is built in
 * the constructor, and both the setter and the getter rely on list position i matching combo item
 * i.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaDeprMethodComboBox;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;

/**
 * 償却方法指定コンボ用のコントローラ。
 */
public class TFaDeprMethodComboBoxCtrl extends TAppletClientBase {

	/** 画面 */
	protected TFaDeprMethodComboBox cbo;

	/** コンボに表示した項目リスト */
	protected List<DeprMethodElement> list;

	/**
	 * @param cbo 画面
	 */
	public TFaDeprMethodComboBoxCtrl(TFaDeprMethodComboBox cbo) {
		this.cbo = cbo;
		// setCombo runs here, so list is never null by the time either accessor is called.
		setCombo();
	}

	/**
	 * コンボに償却方法の項目を設定する
	 */
	protected void setCombo() {

		// The codes 0–5 are added in order, so here list index equals code, but lookups still go
		// through the list rather than using the index as the code.
		list = new ArrayList<DeprMethodElement>();
		list.add(new DeprMethodElement(0, "非償却"));
		list.add(new DeprMethodElement(1, "定額法"));
		list.add(new DeprMethodElement(2, "定額法(無形固定資産)"));
		list.add(new DeprMethodElement(3, "定率法"));
		list.add(new DeprMethodElement(4, "一括償却"));
		list.add(new DeprMethodElement(5, "リース期間定額法"));

		// Labels are appended after any items the combo already holds, so positions line up with
		// the list only when the combo starts empty.
		for (DeprMethodElement bean : list) {
			this.cbo.getComboBox().addItem(bean.getElementName());
		}
	}

	/**
	 * 償却方法を選ぶ。
	 * 
	 * @param deprMethod
	 */
	public void setSelectedDeprMethod(int deprMethod) {
		// This is a linear search by code; a code not in the list leaves the current selection
		// unchanged.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getDeprMethod() == deprMethod) {
				cbo.setSelectedIndex(i);
				return;
			}
		}

	}

	/**
	 * 償却方法を取得する。
	 * 
	 * @return int deprMethod 償却方法
	 */
	public int getSelectedDeprMethod() {
		// The selected index is mapped back through the list; for example, index 3 gives code 3
		// ("定率法").
		DeprMethodElement bean = list.get(cbo.getComboBox().getSelectedIndex());
		return bean.getDeprMethod();
	}

	/**
	 * 償却方法指定コンボのエルメント Bean.
	 */
	class DeprMethodElement {

		int deprMethod; // 償却方法

		String elementName = null; // コンボに表示する名称

		/**
		 * @param deprMethod
		 * @param elementName
		 */
		public DeprMethodElement(int deprMethod, String elementName) {
			this.deprMethod = deprMethod;
			this.elementName = elementName;
		}

		/**
		 * @return String elementName 償却方法指定名称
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
		 * @return int deprMethod 償却方法
		 */
		public int getDeprMethod() {
			return deprMethod;
		}

		/**
		 * @param deprMethod 設定する deprMethod
		 */
		public void setDeprMethod(int deprMethod) {
			this.deprMethod = deprMethod;
		}

	}
}
