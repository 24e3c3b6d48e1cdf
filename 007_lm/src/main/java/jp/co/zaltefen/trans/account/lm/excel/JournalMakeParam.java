/*
 * Carries twenty-seven String values as a plain parameter holder, with a getter and setter for
 * each and no other behaviour. No value is checked, derived or combined with another. A setter
 * stores exactly the reference passed, null included, and the matching getter returns it
 * unchanged. The fields are independent, so setters can be called in any order and any subset can
 * be left unset. Anything never set reads back as null.
 */
package jp.co.zaltefen.trans.account.lm.excel;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null and
 * needs the setters before any getter returns something other than null.
 */
public class JournalMakeParam {

    /**
     * Fields come in nine groups of three that share a prefix: short, long, longShort, due, earn,
     * pre, acc, def and rec, each followed by Kmk, Hmk and Umk. No group is linked to any other.
     */
    private String shortKmk = null;

    private String shortHmk = null;

    private String shortUmk = null;

    private String longKmk = null;

    private String longHmk = null;

    private String longUmk = null;

    /**
     * The longShort values are stored apart from the long and short ones above, so setting longKmk
     * or shortKmk leaves longShortKmk unchanged.
     */
    private String longShortKmk = null;

    private String longShortHmk = null;

    private String longShortUmk = null;

    private String dueKmk = null;

    private String dueHmk = null;

    private String dueUmk = null;

    private String earnKmk = null;

    private String earnHmk = null;

    private String earnUmk = null;

    private String preKmk = null;

    private String preHmk = null;

    private String preUmk = null;

    private String accKmk = null;

    private String accHmk = null;

    private String accUmk = null;

    private String defKmk = null;

    private String defHmk = null;

    private String defUmk = null;

    private String recKmk = null;

    private String recHmk = null;

    private String recUmk = null;

    /**
     * Accessors are ordered alphabetically by property name rather than in field order, so the acc
     * group comes first here even though the short group is declared first.
     */
    public String getAccHmk()
    {
        return accHmk;
    }

    /**
     * Stores the reference as given, with no trimming, copying or null check; every setter below
     * behaves the same way.
     */
    public void setAccHmk(String accHmk)
    {
        this.accHmk = accHmk;
    }

    public String getAccKmk()
    {
        return accKmk;
    }

    public void setAccKmk(String accKmk)
    {
        this.accKmk = accKmk;
    }

    public String getAccUmk()
    {
        return accUmk;
    }

    public void setAccUmk(String accUmk)
    {
        this.accUmk = accUmk;
    }

    public String getDefHmk()
    {
        return defHmk;
    }

    public void setDefHmk(String defHmk)
    {
        this.defHmk = defHmk;
    }

    public String getDefKmk()
    {
        return defKmk;
    }

    public void setDefKmk(String defKmk)
    {
        this.defKmk = defKmk;
    }

    public String getDefUmk()
    {
        return defUmk;
    }

    public void setDefUmk(String defUmk)
    {
        this.defUmk = defUmk;
    }

    public String getDueHmk()
    {
        return dueHmk;
    }

    public void setDueHmk(String dueHmk)
    {
        this.dueHmk = dueHmk;
    }

    public String getDueKmk()
    {
        return dueKmk;
    }

    public void setDueKmk(String dueKmk)
    {
        this.dueKmk = dueKmk;
    }

    public String getDueUmk()
    {
        return dueUmk;
    }

    public void setDueUmk(String dueUmk)
    {
        this.dueUmk = dueUmk;
    }

    public String getEarnHmk()
    {
        return earnHmk;
    }

    public void setEarnHmk(String earnHmk)
    {
        this.earnHmk = earnHmk;
    }

    public String getEarnKmk()
    {
        return earnKmk;
    }

    public void setEarnKmk(String earnKmk)
    {
        this.earnKmk = earnKmk;
    }

    public String getEarnUmk()
    {
        return earnUmk;
    }

    public void setEarnUmk(String earnUmk)
    {
        this.earnUmk = earnUmk;
    }

    public String getLongHmk()
    {
        return longHmk;
    }

    public void setLongHmk(String longHmk)
    {
        this.longHmk = longHmk;
    }

    public String getLongKmk()
    {
        return longKmk;
    }

    public void setLongKmk(String longKmk)
    {
        this.longKmk = longKmk;
    }

    public String getLongShortHmk()
    {
        return longShortHmk;
    }

    public void setLongShortHmk(String longShortHmk)
    {
        this.longShortHmk = longShortHmk;
    }

    public String getLongShortKmk()
    {
        return longShortKmk;
    }

    public void setLongShortKmk(String longShortKmk)
    {
        this.longShortKmk = longShortKmk;
    }

    public String getLongShortUmk()
    {
        return longShortUmk;
    }

    public void setLongShortUmk(String longShortUmk)
    {
        this.longShortUmk = longShortUmk;
    }

    public String getLongUmk()
    {
        return longUmk;
    }

    public void setLongUmk(String longUmk)
    {
        this.longUmk = longUmk;
    }

    public String getPreHmk()
    {
        return preHmk;
    }

    public void setPreHmk(String preHmk)
    {
        this.preHmk = preHmk;
    }

    public String getPreKmk()
    {
        return preKmk;
    }

    public void setPreKmk(String preKmk)
    {
        this.preKmk = preKmk;
    }

    public String getPreUmk()
    {
        return preUmk;
    }

    public void setPreUmk(String preUmk)
    {
        this.preUmk = preUmk;
    }

    public String getRecHmk()
    {
        return recHmk;
    }

    public void setRecHmk(String recHmk)
    {
        this.recHmk = recHmk;
    }

    public String getRecKmk()
    {
        return recKmk;
    }

    public void setRecKmk(String recKmk)
    {
        this.recKmk = recKmk;
    }

    public String getRecUmk()
    {
        return recUmk;
    }

    public void setRecUmk(String recUmk)
    {
        this.recUmk = recUmk;
    }

    public String getShortHmk()
    {
        return shortHmk;
    }

    public void setShortHmk(String shortHmk)
    {
        this.shortHmk = shortHmk;
    }

    public String getShortKmk()
    {
        return shortKmk;
    }

    public void setShortKmk(String shortKmk)
    {
        this.shortKmk = shortKmk;
    }

    public String getShortUmk()
    {
        return shortUmk;
    }

    public void setShortUmk(String shortUmk)
    {
        this.shortUmk = shortUmk;
    }

}
