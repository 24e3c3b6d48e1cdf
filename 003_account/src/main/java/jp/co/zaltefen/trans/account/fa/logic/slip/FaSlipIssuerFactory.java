/*
 * Chooses a slip issuer class from a transaction category code and returns a new instance on each
 * call: codes 1, 4, 5, 6 and 10 map to their own issuer classes, and any unlisted code yields
 * null.
 */
package jp.co.zaltefen.trans.account.fa.logic.slip;

/**
 * 伝票作成クラスを作成するFactoryクラス
 */
public class FaSlipIssuerFactory {

	/**
	 * コンストラクタ
	 */
	public FaSlipIssuerFactory() {
		super();
	}

	/**
	 * 伝票作成クラスを作成する
	 * @param kbn 取引区分
	 * @return 伝票作成クラス（該当なしの場合はnull）
	 */
	public static FaSlipIssuer getSlipIssuer(int kbn) {

		if (1 == kbn) {
			return new FaAcquisitionSlipIssuer();
		}

		if (5 == kbn) {
			return new FaRemoveSlipIssuer();
		}

		if (4 == kbn) {
			return new FaSellSlipIssuer();
		}

		// Codes 2 and 3 both produce FaMoveSlipIssuer.
		if (2 == kbn) {
			return new FaMoveSlipIssuer();
		}

		if (3 == kbn) {
			return new FaMoveSlipIssuer();
		}

		if (6 == kbn) {
			return new FaImpairmentSlipIssuer();
		}

		if (10 == kbn) {
			return new FaDepreciationSlipIssuer();
		}

		return null;
	}
}
