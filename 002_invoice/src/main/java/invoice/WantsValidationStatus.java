package invoice;

/**
 * Defines the methods that will be called on an object that wishes information
 * on the outcome of the validation.
 */
public interface WantsValidationStatus {
    /**
     * If validation failed, this method will be called.
     */
    public void validateFailed();

    /**
     * If validation succeeded, this method will be called.
     */
    public void validatePassed();
}
