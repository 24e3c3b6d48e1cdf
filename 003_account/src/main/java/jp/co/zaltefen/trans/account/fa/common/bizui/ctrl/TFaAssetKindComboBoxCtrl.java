/*
 * Fills the asset kind combo with six named kinds and a blank entry coded 0, and converts between
 * combo positions and kind codes. Items are added in list order, so index i in the combo matches
 * index i in the list. Both conversion methods rely on that match.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetKindComboBox;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;

/**
 * 資産管理 資産種別コンボボックス生成
 */
public class TFaAssetKindComboBoxCtrl extends TAppletClientBase {

	/** コンボボックス */
	private TFaAssetKindComboBox cbo;
	
	/** 種別エレメント */
	private List<AssetKindElement> list;

	/**
	 * コンストラクタ
	 * 
	 * @param cbo 資産種別コンボボックス
	 */
	public TFaAssetKindComboBoxCtrl(TFaAssetKindComboBox cbo) {
		this.cbo = cbo;
		setCombo();
	}

	/**
	 * コンボボックスへの資産種別挿入
	 */
	private void setCombo() {

		list = new ArrayList<AssetKindElement>();

		list.add(new AssetKindElement(1, "構築物"));
		list.add(new AssetKindElement(2, "機械及び装置"));
		list.add(new AssetKindElement(3, "船舶"));
		list.add(new AssetKindElement(4, "航空機"));
		list.add(new AssetKindElement(5, "車両及び運搬具"));
		list.add(new AssetKindElement(6, "工具、器具及び備品"));
		// The blank entry is last, so setSelectedAssetKind(0) selects index 6.
		list.add(new AssetKindElement(0, ""));

		for (AssetKindElement bean : list) {

			cbo.getComboBox().addItem(bean.getElementName());
		}
	}

	/**
	 * 資産種別コンボボックスの選択値設定
	 * 
	 * @param assetKind
	 */
	public void setSelectedAssetKind(int assetKind) {

		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getDeprKind() == assetKind) {
				// The first matching code wins; a code not in the list leaves the current
				// selection unchanged.
				cbo.setSelectedIndex(i);
				return;
			}
		}
	}

	/**
	 * 資産種別コンボボックスの選択値取得
	 * 
	 * @return int .. 資産種別
	 */
	public int getSelectedAssetKind() {

		// A selected index of -1, meaning nothing is selected, makes list.get throw
		// IndexOutOfBoundsException.
		AssetKindElement bean = list.get(cbo.getComboBox().getSelectedIndex());
		return bean.getDeprKind();
	}

	/**
	 * 【内部クラス】資産種別エレメント
	 */
	class AssetKindElement {

		/** 資産種別 */
		int deprKind;

		/**要素名*/
		String elementName = null;

		/**
		 * @param deprKind
		 * @param elementName
		 */
		public AssetKindElement(int deprKind, String elementName) {
			this.deprKind = deprKind;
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
		 * @return deprKind 資産種別。
		 */
		public int getDeprKind() {
			return deprKind;
		}

		/**
		 * @param deprKind 設定する deprKind。
		 */
		public void setDeprKind(int deprKind) {
			this.deprKind = deprKind;
		}

	}

}
