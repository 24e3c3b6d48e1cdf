package jp.co.zaltefen.trans2.ow.model.vessel;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * 船情報検索条件
 */
public class OwnerVesselSearchCondition extends TransferBase implements Cloneable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	protected String companyCode = null;

	/** 船コード */
	protected String code = null;

	/** 船コード(前方一致) */
	protected String codeLike = null;

	/** 船略称(部分一致) */
	protected String namesLike = null;

	/** 船検索名称(部分一致) */
	protected String namekLike = null;

	/** 船コードFrom */
	protected String codeFrom = null;

	/** 船コードTo */
	protected String codeTo = null;

	/** 造船用の船か */
	protected boolean forShipBuild = false;

	/**
	 * 複製する
	 * 
	 * @return 複製
	 */
	@Override
	public OwnerVesselSearchCondition clone() {
		try {
			return (OwnerVesselSearchCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return 船コード
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code 船コード
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return 船コード(前方一致)
	 */
	public String getCodeLike() {
		return codeLike;
	}

	/**
	 * @param codeLike 船コード(前方一致)
	 */
	public void setCodeLike(String codeLike) {
		this.codeLike = codeLike;
	}

	/**
	 * @return 船略称(部分一致)
	 */
	public String getNamesLike() {
		return namesLike;
	}

	/**
	 * @param namesLike 船略称(部分一致)
	 */
	public void setNamesLike(String namesLike) {
		this.namesLike = namesLike;
	}

	/**
	 * @return 船検索名称(部分一致)
	 */
	public String getNamekLike() {
		return namekLike;
	}

	/**
	 * @param namekLike 船検索名称(部分一致)
	 */
	public void setNamekLike(String namekLike) {
		this.namekLike = namekLike;
	}

	/**
	 * @return 船コードFrom
	 */
	public String getCodeFrom() {
		return codeFrom;
	}

	/**
	 * @param codeFrom 船コードFrom
	 */
	public void setCodeFrom(String codeFrom) {
		this.codeFrom = codeFrom;
	}

	/**
	 * @return 船コードTo
	 */
	public String getCodeTo() {
		return codeTo;
	}

	/**
	 * @param codeTo 船コードTo
	 */
	public void setCodeTo(String codeTo) {
		this.codeTo = codeTo;
	}

	/**
	 * @return 造船用の船か
	 */
	public boolean isForShipBuild() {
		return forShipBuild;
	}

	/**
	 * @param forShipBuild 造船用の船か
	 */
	public void setForShipBuild(boolean forShipBuild) {
		this.forShipBuild = forShipBuild;
	}
}
