SELECT * FROM USR_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF usrCodeFrom != null && usrCodeFrom.length() > 0*/AND USR_CODE >= /*usrCodeFrom*/'0'/*END*/
/*IF usrCodeTo != null && usrCodeTo.length() > 0*/AND USR_CODE <= /*usrCodeTo*/'9'/*END*/
ORDER BY USR_CODE
