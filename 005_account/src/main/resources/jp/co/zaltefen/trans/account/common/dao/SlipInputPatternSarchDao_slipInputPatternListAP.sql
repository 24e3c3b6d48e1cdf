SELECT SWK_DEN_NO, SWK_DEN_DATE, SWK_TEK, SWK_UPD_KBN, SWK_IRAI_EMP_CODE, SWK_IRAI_DEP_CODE, SWK_SHR_KBN, SWK_DATA_KBN,
	SWK_DEN_SYU, SWK_DEP_CODE, SWK_CUR_CODE, INP_DATE FROM AP_SWK_PTN_HDR
WHERE KAI_CODE = /*kaiCode*/'001'
AND SWK_DATA_KBN = /*swkDataKbn*/'11'
/*IF strUpdKen == "1"*/AND SWK_IRAI_EMP_CODE = /*strEmpCode*/'E'/*END*/
/*IF strUpdKen == "2"*/AND SWK_IRAI_DEP_CODE = /*strDepCode*/'D'/*END*/
/*IF swkDenNo != null && swkDenNo != ""*/AND SWK_DEN_NO LIKE /*swkDenNo*/'%0%'/*END*/
/*IF firstDate != null*/AND INP_DATE >= /*firstDate*/'2000-01-01'/*END*/
/*IF lastDate != null*/AND INP_DATE < /*lastDate*/'2000-01-01'/*END*/
/*IF swkTek != null && swkTek != ""*/AND SWK_TEK LIKE /*swkTek*/'%T%'/*END*/
ORDER BY SWK_DEN_NO
