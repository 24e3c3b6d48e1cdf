package jp.co.zaltefen.trans.account.fa.logic.asset;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaBaseDtl;
import jp.co.zaltefen.trans.account.fa.logic.info.FaSearchConditon;

/**
 * 資産情報参照ロジックのインターフェース
 */
public interface AssetGetter {

	/**
	 * 未償却（償却対象）の最大資産番号のFaを返す
	 * @param kaiCode 会社コード
	 * @return 最大資産番号の未償却Fa
	 */
	public Fa getMaxNoFa(String kaiCode);

	/**
	 * 未償却（償却対象）の最大資産サブ番号のFaを返す
	 * @param kaiCode 会社コード
	 * @param assetNo 資産番号
	 * @return 最大資産枝番の未償却Fa
	 */
	public Fa getMaxNoFa(String kaiCode, String assetNo);

	/**
	 * 資産情報を取得する。<BR>
	 * 本メソッドでは「account_fa_base_dtl」と「account_fa_tradeの最新」のみを取得する。
	 * @param kaiCode 会社コード
	 * @param assetNo 資産番号
	 * @param assetSubNo 資産枝番
	 * @return 資産情報
	 * @throws Exception
	 */
	public Fa getFa(String kaiCode, String assetNo, String assetSubNo) throws Exception;

	/**
	 * 繰越元の資産情報を取得する。<BR>
	 * 既存の{@link AssetGetter#getFa(String, String, String)}を利用して取得。
	 * @param condition 条件
	 * @return 繰越元の資産情報List
	 * @throws Exception
	 */
	public List<Fa> getBeforeFa(FaSearchConditon condition) throws Exception;

	/**
	 * 資産を取得する。<BR>
	 * 「account_fa_base_dtl」「全ブック」を取得し、FaBookにargByteを入れ込んだものを返す
	 * @param condition 条件
	 * @return 資産List
	 * @throws Exception
	 */
	public List<Fa> getFa(FaSearchConditon condition) throws Exception;

	/**
	 * 最新の資産情報リストを返す<br>
	 * base_dtlのみを取得し、Trade情報は取得しない<br>
	 * 取得条件は reqFixFlg =2:償却済を取得する<br>
	 * ※返品は除外<br>
	 * @param condition 検索条件クラス
	 * @return 資産情報リスト
	 * @throws Exception
	 */
	public List<FaBaseDtl> getBaseDtl(FaSearchConditon condition) throws Exception;

}
