package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.AnotherSystemDataReceipt2;
import jp.co.zaltefen.trans.account.gl.logic.another.impl.AnotherSystemDataReceipt2Dto;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 他システムデータ読込(ハードリンク連動用)2 Dao
 */
public interface AnotherSystemDataReceipt2Dao {

	/** Beanクラス */
	public static final Class BEAN = AnotherSystemDataReceipt2.class;
	/** getIfSwkDat 引数の順 */
	public static final String getIfSwkDat_ARGS = "kaiCode";
	/** check */
	public static final String check_PROCEDURE_CALL = Util.avoidNull(ServerConfig.getSchemaName())
		+ "PKG_GL0321_1_SP_GL0321_1";
	/** execute */
	public static final String execute_PROCEDURE_CALL = Util.avoidNull(ServerConfig.getSchemaName())
		+ "PKG_GL0321_4_SP_GL0321_4";

	/**
	 * 仕訳仮登録終了フラグリスト取得
	 * 
	 * 
	 * @param kaiCode 会社コード
	 * 
	 * @return dataList IF_SWK_DAT 此データリスト
	 */
	public List<AnotherSystemDataReceipt2> find(String kaiCode);

	/**
	 * 溯及データ入力依頼追加
	 * SP呼び出しを行う
	 * 
	 * @param bean 実行内容が記述されたJavaBeansを渡す
	 */
	public void check(AnotherSystemDataReceipt2Dto bean);

	/**
	 * 実行
	 * SP呼び出しを行う
	 * 
	 * @param bean 実行内容が記述されたJavaBeansを渡す
	 */
	public void execute(AnotherSystemDataReceipt2Dto bean);

}
