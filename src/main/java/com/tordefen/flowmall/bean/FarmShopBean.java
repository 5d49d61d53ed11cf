/*
 * Holds one catalogue entry: an id, names, type and status codes, prices, a set of image paths,
 * weights and counts, dates and owner ids. Each field is reached through a plain setter and getter
 * with no validation or derived values. The class enforces none of the codes noted beside the
 * fields and keeps whatever it is given. Numeric values are a mix of wrapper Double, primitive int
 * and double, and String, and each choice changes what an unset value reads as.
 */
package com.tordefen.flowmall.bean;

public class FarmShopBean {

    private String id;
    private String productName;
    /**
     * productType and type are separate ints with their own codes, and nothing here keeps them
     * consistent with each other.
     */
    private int productType; //8代表花卉种子  5代表缓存动物
    private int animalType;
    /**
     * This is a Double rather than a double so a missing price can stay null; a primitive would
     * read 0.0 and look like a price of zero.
     */
    private Double productPrice;//价格，花卉种子没有
    private Double productPriceMg;//皮埃尔币
    private String productIntroduction;
    private int productStatus;
    /**
     * image, seedImage, sproutingImage, sproutingGif, bloomImage, matureImage, foisonImage,
     * witheredImage and extractImage are separate strings with no link between them, and each is
     * null until set.
     */
    private String image;
    private String seedImage;
    private String sproutingImage;
    private String unit;
    private String sproutingGif;
    private String bloomImage;
    private String matureImage;
    private String foisonImage;
    private String witheredImage;
    private String extractImage;
    /**
     * foisonWeight and mailWeight are Strings while weight and mailWeightMin are doubles.
     * Comparing them means parsing the strings first, and parsing fails on text that is not a
     * number.
     */
    private String foisonWeight;
    private String mailWeight;
    /**
     * mailNum, bloom, mature, feed, saleValue and saleNumber are wrapper Doubles that stay null
     * until set, and unboxing a null one into a double throws NullPointerException.
     */
    private Double mailNum;
    private Double bloom;
    private Double mature;
    /**
     * foison, waterdrop and nutrients are plain Strings, and the class does not parse or check
     * their content.
     */
    private String foison;
    private String waterdrop;
    private String nutrients;
    private Double feed;
    private Double saleValue;
    private Double saleNumber;
    private String createDate;
    private String updateDate;
    /**
     * delFlag, saleStatus, number, seedType, mailStatus and type are primitive ints that read 0
     * until set. For saleStatus and type, 0 lies outside the codes their field comments list.
     */
    private int delFlag;
    private String userId;
    private String shopId;
    private int saleStatus;//是否在售卖状态  1  未上架   2 已上架
    /**
     * As an int, this field holds whole units only, so a fractional amount cannot be stored here.
     */
    private int number;//动物价格
    private int seedType;//种子年份
    private double weight;
    private double mailWeightMin;
    private int mailStatus;
    private int type;//1代表植物 2代表动物
    /**
     * Stored as a String even though it counts uses, so callers must parse it before comparing,
     * and it is null until set.
     */
    private String canMailNum; //每轮可抽取次数
    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getProductType() {
        return productType;
    }

    public void setAnimalType(int animalType) {
        this.animalType = animalType;
    }

    public int getAnimalType() {
        return animalType;
    }

    /**
     * The setter and getter pass the Double through as is, null included.
     */
    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }

    public Double getProductPrice() {
        return productPrice;
    }

    public void setProductPriceMg(Double productPriceMg) {
        this.productPriceMg = productPriceMg;
    }

    public Double getProductPriceMg() {
        return productPriceMg;
    }

    public void setProductIntroduction(String productIntroduction) {
        this.productIntroduction = productIntroduction;
    }

    public String getProductIntroduction() {
        return productIntroduction;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setSeedImage(String seedImage) {
        this.seedImage = seedImage;
    }

    public String getSeedImage() {
        return seedImage;
    }

    public void setSproutingImage(String sproutingImage) {
        this.sproutingImage = sproutingImage;
    }

    public String getSproutingImage() {
        return sproutingImage;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setSproutingGif(String sproutingGif) {
        this.sproutingGif = sproutingGif;
    }

    public String getSproutingGif() {
        return sproutingGif;
    }

    public void setBloomImage(String bloomImage) {
        this.bloomImage = bloomImage;
    }

    public String getBloomImage() {
        return bloomImage;
    }

    public void setMatureImage(String matureImage) {
        this.matureImage = matureImage;
    }

    public String getMatureImage() {
        return matureImage;
    }

    public void setFoisonImage(String foisonImage) {
        this.foisonImage = foisonImage;
    }

    public String getFoisonImage() {
        return foisonImage;
    }

    public void setWitheredImage(String witheredImage) {
        this.witheredImage = witheredImage;
    }

    public String getWitheredImage() {
        return witheredImage;
    }

    public void setExtractImage(String extractImage) {
        this.extractImage = extractImage;
    }

    public String getExtractImage() {
        return extractImage;
    }

    public void setFoisonWeight(String foisonWeight) {
        this.foisonWeight = foisonWeight;
    }

    public String getFoisonWeight() {
        return foisonWeight;
    }

    public void setMailWeight(String mailWeight) {
        this.mailWeight = mailWeight;
    }

    public String getMailWeight() {
        return mailWeight;
    }

    public void setMailNum(Double mailNum) {
        this.mailNum = mailNum;
    }

    public Double getMailNum() {
        return mailNum;
    }

    public void setBloom(Double bloom) {
        this.bloom = bloom;
    }

    public Double getBloom() {
        return bloom;
    }

    public void setMature(Double mature) {
        this.mature = mature;
    }

    public Double getMature() {
        return mature;
    }

    public void setFoison(String foison) {
        this.foison = foison;
    }

    public String getFoison() {
        return foison;
    }

    public void setWaterdrop(String waterdrop) {
        this.waterdrop = waterdrop;
    }

    public String getWaterdrop() {
        return waterdrop;
    }

    public void setNutrients(String nutrients) {
        this.nutrients = nutrients;
    }

    public String getNutrients() {
        return nutrients;
    }

    public void setFeed(Double feed) {
        this.feed = feed;
    }

    public Double getFeed() {
        return feed;
    }

    public void setSaleValue(Double saleValue) {
        this.saleValue = saleValue;
    }

    public Double getSaleValue() {
        return saleValue;
    }

    public void setSaleNumber(Double saleNumber) {
        this.saleNumber = saleNumber;
    }

    public Double getSaleNumber() {
        return saleNumber;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    /**
     * setType accepts any int, and only 1 and 2 carry the meanings noted on the field.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getWeight() {
        return weight;
    }

    /**
     * mailWeightMin is a double with no link to the String mailWeight, and nothing here checks
     * that one is below the other.
     */
    public void setMailWeightMin(double mailWeightMin) {
        this.mailWeightMin = mailWeightMin;
    }

    public double getMailWeightMin() {
        return mailWeightMin;
    }

    public void setMailStatus(int mailStatus) {
        this.mailStatus = mailStatus;
    }

    public int getMailStatus() {
        return mailStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public void setSeedType(int seedType) {
        this.seedType = seedType;
    }

    public int getSeedType() {
        return seedType;
    }

    /**
     * The value is kept as given, with no check that the text is a number.
     */
    public void setCanMailNum(String canMailNum) {
        this.canMailNum = canMailNum;
    }

    public String getCanMailNum() {
        return canMailNum;
    }
}
