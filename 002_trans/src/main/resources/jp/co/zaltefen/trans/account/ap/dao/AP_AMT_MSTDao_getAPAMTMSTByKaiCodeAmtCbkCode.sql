SELECT * FROM AP_AMT_MST
WHERE KAI_CODE = /*kaiCode*/'001'
/*IF amtCbkCodeBegin != null && amtCbkCodeBegin != ""*/AND AMT_CBK_CODE >= /*amtCbkCodeBegin*/'0'/*END*/
/*IF amtCbkCodeEnd != null && amtCbkCodeEnd != ""*/AND AMT_CBK_CODE <= /*amtCbkCodeEnd*/'9'/*END*/
ORDER BY AMT_CBK_CODE, AMT_KOZA_KBN, AMT_IJYOU
