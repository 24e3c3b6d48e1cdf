SELECT t.USR_CODE CODE, t.USR_NAME_S NAME, t.USR_NAME_K SEARCH_NAME
FROM USR_MST t
WHERE t.KAI_CODE = /*kaiCode*/'001'
/*IF usrCode != null && usrCode != ""*/AND t.USR_CODE LIKE /*usrCode*/'x'/*END*/
/*IF inputNameS != null && inputNameS != ""*/AND t.USR_NAME_S LIKE /*inputNameS*/'x'/*END*/
/*IF inputNameK != null && inputNameK != ""*/AND t.USR_NAME_K LIKE /*inputNameK*/'x'/*END*/
/*IF offCode != null && offCode != ""*/AND EXISTS (SELECT 1 FROM HB_USRCTL_MST c WHERE c.KAI_CODE = t.KAI_CODE AND c.USC_CODE = t.USR_CODE AND c.USC_OFFICE_CODE = /*offCode*/'O1')/*END*/
ORDER BY t.USR_CODE
