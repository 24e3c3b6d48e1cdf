package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.AnotherSystemDataReceipt;
import jp.co.zaltefen.trans.account.gl.logic.another.impl.AnotherSystemDataReceiptDto;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 他システムデータ読込(ハードリンク連動用)
 */
public interface AnotherSystemDataReceiptDao {

	/** Beanクラス */
	public static final Class BEAN = AnotherSystemDataReceipt.class;
	/** getIfSwkDat 引数の順 */
	public static final String getIfSwkDat_ARGS = "kaiCode";
	/** check */
	public static final String check_PROCEDURE_CALL = Util.avoidNull(ServerConfig.getSchemaName())
		+ "PKG_GL0320_1_SP_GL0320_1";
	/** execute */
	public static final String execute_PROCEDURE_CALL = Util.avoidNull(ServerConfig.getSchemaName())
		+ "PKG_GL0320_4_SP_GL0320_4";

	/**
	 * 仕訳仮登録終了フラグリスト取得
	 * 
	 * 
	 * @param kaiCode 会社コード
	 * 
	 * @return dataList IF_SWK_DAT 此データリスト
	 */
	public List getIfSwkDat(String kaiCode);

	/**
	 * 溯及データ入力依頼追加
	 * SP呼び出しを行う
	 * 
	 * @param bean 実行内容が記述されたJavaBeansを渡す
	 */
	public void check(AnotherSystemDataReceiptDto bean);

	/**
	 * 実行
	 * SP呼び出しを行う
	 *
	 * @param bean 実行内容が記述されたJavaBeansを渡す
	 */
	public void execute(AnotherSystemDataReceiptDto bean);

}
