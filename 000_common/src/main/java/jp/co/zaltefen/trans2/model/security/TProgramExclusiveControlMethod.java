/*
 * Client side of the program lock for one screen: it keeps the company, user and program codes
 * given at construction and sends them through ModelRequest.invoke to the ProgramExclusiveManager
 * service, turning a refused lock into a TException.
 */
package jp.co.zaltefen.trans2.model.security;

import jp.co.zaltefen.trans.common.client.ModelRequest;
import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * プログラム単位の排他: 同じ会社で同じプログラムを他のユーザが使用中なら使えない.
 */
public class TProgramExclusiveControlMethod implements TExclusiveControlMethod {

	/** 会社コード */
	protected String companyCode;

	/** ユーザコード */
	protected String userCode;

	/** プログラムコード */
	protected String programCode;

	/**
	 * コンストラクタ
	 * 
	 * @param companyCode 会社コード
	 * @param userCode ユーザコード
	 * @param programCode プログラムコード
	 */
	public TProgramExclusiveControlMethod(String companyCode, String userCode, String programCode) {
		this.companyCode = companyCode;
		this.userCode = userCode;
		this.programCode = programCode;
	}

	public void exclude() throws TException {
		// The program code also fills the TClientProgramInfo sent with the request, and the three
		// arguments follow the order of the manager's exclude signature.
		Boolean locked = (Boolean) ModelRequest.invoke(new TClientProgramInfo(programCode), ProgramExclusiveManager.class,
			"exclude", new Object[] { companyCode, userCode, programCode });
		// Comparing with Boolean.TRUE treats a null reply as a refused lock, so it raises E00011
		// rather than failing on unboxing.
		if (!Boolean.TRUE.equals(locked)) {
			// 他のユーザが使用中
			throw new TException("E00011");
		}
	}

	public void cancelExclude() throws TException {
		// The reply is ignored, and the same three codes as exclude are sent.
		ModelRequest.invoke(new TClientProgramInfo(programCode), ProgramExclusiveManager.class, "cancelExclude",
			new Object[] { companyCode, userCode, programCode });
	}
}
