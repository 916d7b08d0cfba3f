package light;

/**
 * A behavior of the torch.
 */
public interface FlashlightBehavior extends FlashlightBehaviorBase<BehaviorListener> {
}
