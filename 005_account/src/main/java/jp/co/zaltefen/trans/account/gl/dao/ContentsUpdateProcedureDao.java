package jp.co.zaltefen.trans.account.gl.dao;

import jp.co.zaltefen.trans.account.gl.entity.ContentsUpdateProcedure;
import jp.co.zaltefen.trans.account.gl.logic.journal.close.impl.ContentsCloseInstructionDto;
import jp.co.zaltefen.trans.account.gl.logic.journal.close.impl.UnlockExclusionDto;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 内容更新プロシージャ Dao
 */
public interface ContentsUpdateProcedureDao {

	/** Beanクラス  */
	public static final Class BEAN = ContentsUpdateProcedure.class;
	/** execute */
	public static final String execute_PROCEDURE_CALL =
		Util.avoidNull(ServerConfig.getSchemaName()) + "GL0060_MAIN";
	
	/** unlockExclusion */
	public static final String unlockExclusion_PROCEDURE_CALL = Util.avoidNull(ServerConfig
			.getSchemaName())
			+ "PKG_SLIP_MANAGER_EXOFF";

	/**
	 * 決算処理終了実行
	 * SP呼び出しを行う
	 * 
	 * @param bean 実行内容が記述されたJavaBeansを渡す
	 */
	public void execute(ContentsCloseInstructionDto bean);
	
	/**
	 * 排他解除実行
	 * SP呼び出しを行う
	 * 
	 * @param bean 実行内容が記述されたJavaBeansを渡す
	 */
	public void unlockExclusion(UnlockExclusionDto bean);

}
