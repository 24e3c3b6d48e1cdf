SELECT * FROM DPK_MST WHERE KAI_CODE = /*kaiCode*/'001' AND DPK_SSK = /*depSsk*/'00' AND DPK_DEP_CODE = /*zenkuriDepCode*/'D1'
