SELECT c.USC_CODE, u.USR_NAME_S, c.USC_OFFICE_CODE, o.OFFICE_NAMES, c.USC_OFFICE_TYPE, c.STR_DATE, c.END_DATE, c.USC_OFFICE_TYPE OFFICE_TYPE
FROM HB_USRCTL_MST c
LEFT JOIN USR_MST u ON u.KAI_CODE = c.KAI_CODE AND u.USR_CODE = c.USC_CODE
LEFT JOIN HB_OFFICE_MST o ON o.KAI_CODE = c.KAI_CODE AND o.OFFICE_CODE = c.USC_OFFICE_CODE
WHERE c.KAI_CODE = /*kai_code*/'001'
/*IF usc_code_from != null && usc_code_from != ""*/AND c.USC_CODE >= /*usc_code_from*/'U1'/*END*/
/*IF usc_code_to != null && usc_code_to != ""*/AND c.USC_CODE <= /*usc_code_to*/'U9'/*END*/
/*IF uscOfficeCode != null && uscOfficeCode != ""*/AND c.USC_OFFICE_CODE = /*uscOfficeCode*/'O1'/*END*/
ORDER BY c.USC_CODE, c.USC_OFFICE_CODE
