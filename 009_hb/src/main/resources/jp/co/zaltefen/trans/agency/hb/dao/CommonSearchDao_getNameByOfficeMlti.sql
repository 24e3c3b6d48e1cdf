SELECT t.OFFICE_CODE CODE, t.OFFICE_NAMES NAME, t.OFFICE_READING SEARCH_NAME
FROM HB_OFFICE_MST t
WHERE t.KAI_CODE = /*KaiCode*/'001'
/*IF OfficeCode != null && OfficeCode != ""*/AND t.OFFICE_CODE LIKE /*OfficeCode*/'x'/*END*/
/*IF OfficeName != null && OfficeName != ""*/AND t.OFFICE_NAMES LIKE /*OfficeName*/'x'/*END*/
/*IF OfficeNameK != null && OfficeNameK != ""*/AND t.OFFICE_READING LIKE /*OfficeNameK*/'x'/*END*/
AND EXISTS (SELECT 1 FROM HB_USRCTL_MST c WHERE c.KAI_CODE = t.KAI_CODE AND c.USC_OFFICE_CODE = t.OFFICE_CODE AND c.USC_CODE = /*UsrCode*/'ADMIN')
ORDER BY t.OFFICE_CODE
