package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;

/**
 * ItemUnionData エンティティ
 */
public class ItemUnionData implements Serializable {

	private static final long serialVersionUID = 1L;

	private UKM_MST uKM_MST;
	private KMK_MST kMK_MST;
	private HKM_MST hKM_MST;

	/**
	 * @return UKM_MST
	 */
	public UKM_MST getUKM_MST() {
		return uKM_MST;
	}

	/**
	 * @param uKM_MST UKM_MST
	 */
	public void setUKM_MST(UKM_MST uKM_MST) {
		this.uKM_MST = uKM_MST;
	}

	/**
	 * @return KMK_MST
	 */
	public KMK_MST getKMK_MST() {
		return kMK_MST;
	}

	/**
	 * @param kMK_MST KMK_MST
	 */
	public void setKMK_MST(KMK_MST kMK_MST) {
		this.kMK_MST = kMK_MST;
	}

	/**
	 * @return HKM_MST
	 */
	public HKM_MST getHKM_MST() {
		return hKM_MST;
	}

	/**
	 * @param hKM_MST HKM_MST
	 */
	public void setHKM_MST(HKM_MST hKM_MST) {
		this.hKM_MST = hKM_MST;
	}
}
