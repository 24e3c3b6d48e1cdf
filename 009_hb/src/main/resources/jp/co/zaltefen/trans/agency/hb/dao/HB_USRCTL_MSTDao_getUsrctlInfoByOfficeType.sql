SELECT * FROM HB_USRCTL_MST
WHERE KAI_CODE = /*kai_code*/'001' AND USC_CODE = /*usc_code*/'U1'
/*IF flag == "insert" || flag == "update1"*/AND USC_OFFICE_TYPE = 1/*END*/
/*IF flag == "update2" || flag == "delete"*/AND USC_OFFICE_TYPE = 0/*END*/
/*IF usc_office_code != null && usc_office_code != ""*/AND USC_OFFICE_CODE <> /*usc_office_code*/'O1'/*END*/
ORDER BY USC_OFFICE_CODE
