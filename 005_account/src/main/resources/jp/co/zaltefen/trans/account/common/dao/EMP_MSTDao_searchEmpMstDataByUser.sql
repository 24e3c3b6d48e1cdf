SELECT * FROM EMP_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF empCode != null && empCode != ""*/AND EMP_CODE LIKE /*empCode*/'a' || '%'/*END*/
/*IF empName != null && empName != ""*/AND EMP_NAME_S LIKE '%' || /*empName*/'a' || '%'/*END*/
/*IF empName_K != null && empName_K != ""*/AND EMP_NAME_K LIKE '%' || /*empName_K*/'a' || '%'/*END*/
/*IF depCode != null && depCode != ""*/AND EXISTS (SELECT 1 FROM USR_MST U WHERE U.KAI_CODE = EMP_MST.KAI_CODE
	AND U.EMP_CODE = EMP_MST.EMP_CODE AND U.DEP_CODE = /*depCode*/'01')/*END*/
ORDER BY EMP_CODE
