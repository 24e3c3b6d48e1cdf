SELECT o.OFFICE_CODE, o.OFFICE_NAME, o.OFFICE_NAMES, o.OFFICE_READING, o.DEP_CODE, b.DEP_NAME_S, o.STR_DATE, o.END_DATE
FROM HB_OFFICE_MST o
LEFT JOIN BMN_MST b ON b.KAI_CODE = o.KAI_CODE AND b.DEP_CODE = o.DEP_CODE
WHERE o.KAI_CODE = /*kaiCode*/'001'
/*IF beginOfficeCode != null && beginOfficeCode != ""*/AND o.OFFICE_CODE >= /*beginOfficeCode*/'O1'/*END*/
/*IF endOfficeCode != null && endOfficeCode != ""*/AND o.OFFICE_CODE <= /*endOfficeCode*/'O9'/*END*/
ORDER BY o.OFFICE_CODE
